package imlisten

import app.notice.MessageView

/**
 * Call events of the app's websocket for the call manager: as one of WebscoketManager's message
 * views it gets the deduction info and warning during a call (showInfo/showWarning, DeductionData
 * JSON); besides, the connection state and the server closing or transferring a call (JSON with the
 * channel as "project").
 */
interface FlushLogger : MessageView {
    fun onConnected()

    fun onDisconnected()

    fun onServerCloseCall(msg: String?)

    fun onTransferCall(msg: String?)

    /** Plain messages and errors are no call events. */
    override fun showMessage(msg: String?) {}

    override fun showError(msg: String?) {}
}
