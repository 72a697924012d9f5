package callsignal

/**
 * Outcome of a call-invitation request (send, accept, refuse, cancel). Implementers give the
 * onInvitation* pair; onSuccess/onFailure are the same calls under the names the signal manager
 * uses.
 */
interface InvitationCallback {
    fun onInvitationSuccess()

    fun onInvitationFailure(errorInfo: String?)

    fun onSuccess() = onInvitationSuccess()

    fun onFailure(errorInfo: String?) = onInvitationFailure(errorInfo)
}
