package callsignal

import io.agora.rtm.LocalInvitation

/** A call invitation this user sent, as the call code keeps it. */
class LocalInvitationWrapper(val localInvitation: LocalInvitation?) {
    val invitation: LocalInvitation?
        get() = localInvitation

    val calleeId: String?
        get() = localInvitation?.calleeId

    val channelId: String?
        get() = localInvitation?.channelId
}
