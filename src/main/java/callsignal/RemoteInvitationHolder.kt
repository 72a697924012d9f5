package callsignal

import io.agora.rtm.RemoteInvitation

/** A call invitation this user received, as the call code keeps it. */
class RemoteInvitationHolder(val remoteInvitation: RemoteInvitation?) {
    val callerId: String?
        get() = remoteInvitation?.callerId

    val channelId: String?
        get() = remoteInvitation?.channelId

    val content: String?
        get() = remoteInvitation?.content
}
