/*
 * Each of the ten abstract short forms is reached from exactly one RTM-named default, so an
 * implementer only has to write the short forms. Failure has no short form of its own and is
 * routed to the ended form of its side, which also receives no other RTM event. Overriding an
 * RTM-named method replaces the default, and the matching short form is then no longer called for
 * that event.
 */
package callsignal

/**
 * Receives call-invitation events. Implementers give the short forms (invite, accepted, rejected,
 * ended, cancelled for each side); the RTM event names map onto them, a failed invitation ending
 * the call.
 */
interface RtmCallEventHandler {
    /**
     * The ten short forms are the only abstract members, so every implementer must supply each of
     * them, even one it leaves empty.
     */
    fun onLocalInvite(localInvitation: LocalInvitationWrapper)
    fun onLocalAccepted(localInvitation: LocalInvitationWrapper)
    fun onLocalRejected(localInvitation: LocalInvitationWrapper)
    fun onLocalEnded(localInvitation: LocalInvitationWrapper)
    fun onLocalCancelled(localInvitation: LocalInvitationWrapper)
    fun onRemoteInvite(remoteInvitation: RemoteInvitationHolder)
    fun onRemoteAccepted(remoteInvitation: RemoteInvitationHolder)
    fun onRemoteRejected(remoteInvitation: RemoteInvitationHolder)
    fun onRemoteEnded(remoteInvitation: RemoteInvitationHolder)
    fun onRemoteCancelled(remoteInvitation: RemoteInvitationHolder)

    /**
     * On the local side, delivery to the peer counts as the invite, so onLocalInvite follows that
     * event and not the sending itself.
     */
    fun onLocalInvitationReceivedByPeer(localInvitation: LocalInvitationWrapper) = onLocalInvite(localInvitation)
    fun onLocalInvitationAccepted(localInvitation: LocalInvitationWrapper) = onLocalAccepted(localInvitation)
    fun onLocalInvitationRefused(localInvitation: LocalInvitationWrapper) = onLocalRejected(localInvitation)
    fun onLocalInvitationCanceled(localInvitation: LocalInvitationWrapper) = onLocalCancelled(localInvitation)
    /**
     * A failed local invitation ends in onLocalEnded, the only RTM route into it, so code there
     * runs for failures as well as for any other end.
     */
    fun onLocalInvitationFailure(localInvitation: LocalInvitationWrapper) = onLocalEnded(localInvitation)
    fun onRemoteInvitationReceived(remoteInvitation: RemoteInvitationHolder) = onRemoteInvite(remoteInvitation)
    fun onRemoteInvitationAccepted(remoteInvitation: RemoteInvitationHolder) = onRemoteAccepted(remoteInvitation)
    fun onRemoteInvitationRefused(remoteInvitation: RemoteInvitationHolder) = onRemoteRejected(remoteInvitation)
    fun onRemoteInvitationCanceled(remoteInvitation: RemoteInvitationHolder) = onRemoteCancelled(remoteInvitation)
    /**
     * A failed remote invitation ends in onRemoteEnded in the same way.
     */
    fun onRemoteInvitationFailure(remoteInvitation: RemoteInvitationHolder) = onRemoteEnded(remoteInvitation)
}
