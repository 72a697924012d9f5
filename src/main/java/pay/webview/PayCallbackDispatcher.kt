/*
 * Runnable that delivers one payment outcome to each listener registered on a PayClient. Listeners
 * are held through weak references, so ones that have been cleared are skipped rather than
 * removed.
 */
package pay.webview

import com.cb.pay.PayClient
import java.lang.ref.WeakReference

class PayCallbackDispatcher(
    val payClient: PayClient,
    val eventType: Int,
    val errorCode: Int,
    val orderId: String?,
    val message: String?,
) : Runnable {
    override fun run() {
        val eventType = eventType
        val errorCode = errorCode
        val orderId = orderId
        val message = message
        val iterator: Iterator<*> = payClient.listeners.iterator()
        while (iterator.hasNext()) {
            val ref = iterator.next() as WeakReference<*>
            val listener = ref.get() as PayListener?
            when (eventType) {
                1 -> if (listener != null) {
                    listener.onPaySuccess(errorCode, orderId, message)
                }

                2 -> if (listener != null) {
                    listener.onPayFail(errorCode, orderId, message)
                }

                3 -> if (listener != null) {
                    listener.onPayCancel(errorCode, orderId, message)
                }
            }
        }
    }
}
