/*
 * Turns signalling callbacks about call invitations into CallRecord2 objects and hands each one to
 * whichever listener is registered. Outgoing-call events (onLocal*) go to localListener, with the
 * signed-in user as caller. Incoming-call events (onRemote*) go to remoteListener, with the
 * signed-in user as callee. Every callback builds a new record, so apart from the two listener
 * references nothing is kept between events, and when the matching listener is null the record is
 * built and then dropped.
 */
package app.call2

import callsignal.LocalInvitationWrapper
import callsignal.RemoteInvitationHolder
import callsignal.RtmCallEventHandler
import app.model.CallRecord2
import user.UserManager

class CallEventForwarder : RtmCallEventHandler {

    @JvmField
    var localListener: LocalCallListener? = null

    @JvmField
    var remoteListener: RemoteCallListener? = null

    /**
     * The five onLocal* handlers share one recipe: caller is the current user from UserManager,
     * callee and channel come from the invitation, and the invitation itself is stored in
     * localInvitation2. They differ only in which listener method receives the record.
     */
    override fun onLocalInvite(localInvitation: LocalInvitationWrapper) {
        val callEntity = CallRecord2().apply {
            caller = UserManager.getInstance().getSelf()
            callee = localInvitation.calleeId
            channel = localInvitation.channelId
            localInvitation2 = localInvitation
        }

        localListener?.onLocalCallInvite(callEntity)
    }

    override fun onLocalAccepted(localInvitation: LocalInvitationWrapper) {
        val callEntity = CallRecord2().apply {
            caller = UserManager.getInstance().getSelf()
            callee = localInvitation.calleeId
            channel = localInvitation.channelId
            localInvitation2 = localInvitation
        }

        localListener?.onLocalCallAccepted(callEntity)
    }

    override fun onLocalRejected(localInvitation: LocalInvitationWrapper) {
        val callEntity = CallRecord2().apply {
            caller = UserManager.getInstance().getSelf()
            callee = localInvitation.calleeId
            channel = localInvitation.channelId
            localInvitation2 = localInvitation
        }

        localListener?.onLocalCallRejected(callEntity)
    }

    override fun onLocalEnded(localInvitation: LocalInvitationWrapper) {
        val callEntity = CallRecord2().apply {
            caller = UserManager.getInstance().getSelf()
            callee = localInvitation.calleeId
            channel = localInvitation.channelId
            localInvitation2 = localInvitation
        }

        localListener?.onLocalCallEnded(callEntity)
    }

    override fun onLocalCancelled(localInvitation: LocalInvitationWrapper) {
        val callEntity = CallRecord2().apply {
            caller = UserManager.getInstance().getSelf()
            callee = localInvitation.calleeId
            channel = localInvitation.channelId
            localInvitation2 = localInvitation
        }

        localListener?.onLocalCallCancelled(callEntity)
    }

    /**
     * This mirrors the local recipe for incoming calls, with the remote ID as caller and the
     * current user as callee. The channel starts as channelId but is replaced by content when
     * content is non-empty. For example, channelId "room1" with content "room9" yields "room9",
     * while null or "" content keeps "room1". The same override is repeated in all five onRemote*
     * handlers, so a change must be made in each.
     */
    override fun onRemoteInvite(remoteInvitation: RemoteInvitationHolder) {
        val callEntity = CallRecord2().apply {
            caller = remoteInvitation.callerId
            callee = UserManager.getInstance().getSelf()
            channel = remoteInvitation.channelId

            if (!remoteInvitation.content.isNullOrEmpty()){
                channel = remoteInvitation.content
            }

            // Keeps the original invitation attached to the record, so listeners can reach more
            // than the copied fields.
            remoteInvitation2 = remoteInvitation
        }

        remoteListener?.onRemoteCallInvite(callEntity)
    }

    override fun onRemoteAccepted(remoteInvitation: RemoteInvitationHolder) {
        val callEntity = CallRecord2().apply {
            caller = remoteInvitation.callerId
            callee = UserManager.getInstance().getSelf()
            channel = remoteInvitation.channelId

            if (!remoteInvitation.content.isNullOrEmpty()){
                channel = remoteInvitation.content
            }

            remoteInvitation2 = remoteInvitation
        }

        remoteListener?.onRemoteCallAccepted(callEntity)
    }

    override fun onRemoteRejected(remoteInvitation: RemoteInvitationHolder) {
        val callEntity = CallRecord2().apply {
            caller = remoteInvitation.callerId
            callee = UserManager.getInstance().getSelf()
            channel = remoteInvitation.channelId

            if (!remoteInvitation.content.isNullOrEmpty()){
                channel = remoteInvitation.content
            }

            remoteInvitation2 = remoteInvitation
        }

        remoteListener?.onRemoteCallRejected(callEntity)
    }

    override fun onRemoteEnded(remoteInvitation: RemoteInvitationHolder) {
        val callEntity = CallRecord2().apply {
            caller = remoteInvitation.callerId
            callee = UserManager.getInstance().getSelf()
            channel = remoteInvitation.channelId

            if (!remoteInvitation.content.isNullOrEmpty()){
                channel = remoteInvitation.content
            }

            remoteInvitation2 = remoteInvitation
        }

        remoteListener?.onRemoteCallEnded(callEntity)
    }

    override fun onRemoteCancelled(remoteInvitation: RemoteInvitationHolder) {
        val callEntity = CallRecord2().apply {
            caller = remoteInvitation.callerId
            callee = UserManager.getInstance().getSelf()
            channel = remoteInvitation.channelId

            if (!remoteInvitation.content.isNullOrEmpty()){
                channel = remoteInvitation.content
            }

            remoteInvitation2 = remoteInvitation
        }

        remoteListener?.onRemoteCallCancelled(callEntity)
    }


    /**
     * Receives records for calls this user started. The parameters are declared nullable, although
     * the forwarder above always passes a freshly built record.
     */
    interface LocalCallListener {
        // 对方正在呼叫中 呼叫
        fun onLocalCallInvite(inviter: CallRecord2?)

        // 通话接通
        fun onLocalCallAccepted(inviter: CallRecord2?)

        // 对方拒绝通话
        fun onLocalCallRejected(inviter: CallRecord2?)

        // 主动结束通话
        fun onLocalCallEnded(inviter: CallRecord2?)

        // 主动取消通话
        fun onLocalCallCancelled(inviter: CallRecord2?)

    }

    /**
     * Receives records for calls the other side started, with the channel already resolved from
     * content or channelId.
     */
    interface RemoteCallListener {
        // 对方正在呼叫，呼叫中
        fun onRemoteCallInvite(inviter: CallRecord2?)

        // 对方已接听
        fun onRemoteCallAccepted(inviter: CallRecord2?)

        // 对方拒绝通话
        fun onRemoteCallRejected(inviter: CallRecord2?)

        // 对方挂断
        fun onRemoteCallEnded(inviter: CallRecord2?)

        // 对方取消呼叫
        fun onRemoteCallCancelled(inviter: CallRecord2?)

    }

}
