package executor

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.lang.ref.WeakReference

/**
 * A main-thread Handler that passes messages to [callback], held weakly so a pending message does
 * not keep a finished screen alive.
 */
class MainHandler(callback: Handler.Callback) : Handler(Looper.getMainLooper()) {

    private val callbackRef = WeakReference(callback)

    override fun handleMessage(msg: Message) {
        callbackRef.get()?.handleMessage(msg)
    }
}
