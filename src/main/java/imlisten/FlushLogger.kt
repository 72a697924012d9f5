package imlisten

/**
 * Call events the app's websocket delivers to the call manager: the connection state, the
 * deduction info and warning during a call (DeductionData JSON), and the server closing or
 * transferring a call (JSON with the channel as "project").
 */
interface FlushLogger {
    fun onConnected()

    fun onDisconnected()

    fun showInfo(showStr: String?)

    fun showWarning(showStr: String?)

    fun onServerCloseCall(msg: String?)

    fun onTransferCall(msg: String?)
}
