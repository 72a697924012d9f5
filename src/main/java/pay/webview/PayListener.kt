/*
 * Receives payment success, failure or cancellation, each with a code, an order id and a message.
 */
package pay.webview

interface PayListener {
    fun onPaySuccess(code: Int, orderId: String?, msg: String?)
    fun onPayFail(code: Int, orderId: String?, msg: String?)
    fun onPayCancel(code: Int, orderId: String?, msg: String?)
}
