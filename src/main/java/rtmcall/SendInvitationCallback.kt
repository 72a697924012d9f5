package rtmcall

import callsignal.InvitationCallback
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback

/** Passes the result of sending a call invitation to the call manager. */
class SendInvitationCallback(private val callback: InvitationCallback?) : ResultCallback<Void?> {
    override fun onSuccess(responseInfo: Void?) {
        callback?.onInvitationSuccess()
    }

    override fun onFailure(errorInfo: ErrorInfo?) {
        callback?.onInvitationFailure(errorInfo?.errorDescription)
    }
}
