package common

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import app.action.AppContext
import app.action.Logger

/**
 * Toasts of the app: plain messages go through Logger; a screen that builds its own toast sets
 * [toastView] as the toast's view and writes its message into [toastText].
 */
object ToastHelper {

    /** The custom toast body: white text on a dark rounded background. */
    val toastText: TextView by lazy {
        TextView(AppContext.context).apply {
            val density = resources.displayMetrics.density
            val padH = (16 * density).toInt()
            val padV = (10 * density).toInt()
            setPadding(padH, padV, padH, padV)
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            background = GradientDrawable().apply {
                setColor(Color.argb(0xCC, 0, 0, 0))
                cornerRadius = 8 * density
            }
        }
    }

    val toastView: View get() = toastText

    @JvmStatic
    fun getInstance(): ToastHelper = this

    /** Cancels the toast still on screen; [toast] becomes the current one. */
    @JvmStatic
    fun prepare(toast: Toast) = Logger.prepare(toast)

    fun show(resId: Int) = Logger.getInstance().show(resId)
}
