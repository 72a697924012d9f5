package com.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.marquee.BroadcastMarqueeAdapter
import com.net.httpworker.entity.BroadcastInfo
import com.ui.view.marquee.MarqueeView

/**
 * Bar that turns through gift or recharge broadcasts, one row at a time. A tap on it is the
 * caller's (setOnClickListener).
 */
class BroadcastView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val marqueeView = MarqueeView(context)

    init {
        addView(marqueeView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * Shows list (rows with the sender's, gift's and anchor's pictures when showAvatars, else
     * only the sender's) in the colour resource textColor. Once the rows are laid out, onShown
     * gets a picture of the bar (null while it has no size) and the bar itself.
     */
    fun showBroadcast(
        showAvatars: Boolean,
        textColor: Int,
        list: MutableList<BroadcastInfo>?,
        onShown: (Bitmap?, View) -> Unit
    ) {
        val adapter = BroadcastMarqueeAdapter(showAvatars, list ?: mutableListOf())
        adapter.textColor = textColor
        marqueeView.setAdapter(adapter)
        marqueeView.startScroll()
        post { onShown(snapshot(), this) }
    }

    private fun snapshot(): Bitmap? {
        if (width == 0 || height == 0) return null
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        draw(Canvas(bitmap))
        return bitmap
    }
}
