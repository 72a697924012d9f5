package app.text

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ReplacementSpan
import android.text.style.StyleSpan
import android.widget.TextView

/**
 * Builds a styled text for [textView] segment by segment. [append] closes the current segment and
 * opens a text segment; the style fields and span setters then apply to that open segment. Setting
 * [type] to [TYPE_SPACE] after [commitSegment] makes the open segment a blank of [spaceSize] px in
 * [spaceColor]. [create] (or [build]) closes the last segment and sets the text on [textView].
 */
class SpannableTextBuilder(private val textView: TextView?) {

    @JvmField var type = TYPE_TEXT
    @JvmField var foregroundColor = NO_COLOR
    @JvmField var isBold = false
    @JvmField var spans: Array<Any>? = null
    @JvmField var spaceSize = 0
    @JvmField var spaceColor = Color.TRANSPARENT

    private var text: CharSequence? = null
    private var clickSpan: ClickableSpan? = null
    private val extraSpans = ArrayList<Any>()
    private val builder = SpannableStringBuilder()

    fun append(text: CharSequence?): SpannableTextBuilder {
        commitSegment()
        type = TYPE_TEXT
        this.text = text
        return this
    }

    /** Makes the open segment clickable. */
    fun setClickSpan(span: ClickableSpan): SpannableTextBuilder {
        clickSpan = span
        return this
    }

    /** Adds [span] to the open segment. */
    fun appendSpan(span: Any): SpannableTextBuilder {
        extraSpans.add(span)
        return this
    }

    /** Writes the open segment into the text and resets the style fields. */
    fun commitSegment() {
        val start = builder.length
        if (type == TYPE_SPACE) {
            if (spaceSize > 0) {
                builder.append(" ")
                builder.setSpan(SpaceSpan(spaceSize, spaceColor), start, builder.length, FLAGS)
            }
        } else if (!text.isNullOrEmpty()) {
            builder.append(text)
            val end = builder.length
            if (foregroundColor != NO_COLOR) builder.setSpan(ForegroundColorSpan(foregroundColor), start, end, FLAGS)
            if (isBold) builder.setSpan(StyleSpan(Typeface.BOLD), start, end, FLAGS)
            clickSpan?.let { builder.setSpan(it, start, end, FLAGS) }
            spans?.forEach { builder.setSpan(it, start, end, FLAGS) }
            extraSpans.forEach { builder.setSpan(it, start, end, FLAGS) }
        }
        type = TYPE_TEXT
        text = null
        foregroundColor = NO_COLOR
        isBold = false
        spans = null
        clickSpan = null
        extraSpans.clear()
        spaceSize = 0
        spaceColor = Color.TRANSPARENT
    }

    fun create(): SpannableStringBuilder {
        commitSegment()
        textView?.let {
            if (builder.getSpans(0, builder.length, ClickableSpan::class.java).isNotEmpty()) {
                it.movementMethod = LinkMovementMethod.getInstance()
            }
            it.text = builder
        }
        return builder
    }

    fun build(): SpannableStringBuilder = create()

    private class SpaceSpan(private val width: Int, private val color: Int) : ReplacementSpan() {
        override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?) = width

        override fun draw(
            canvas: Canvas, text: CharSequence?, start: Int, end: Int,
            x: Float, top: Int, y: Int, bottom: Int, paint: Paint
        ) {
            val oldColor = paint.color
            val oldStyle = paint.style
            paint.color = color
            paint.style = Paint.Style.FILL
            canvas.drawRect(x, top.toFloat(), x + width, bottom.toFloat(), paint)
            paint.color = oldColor
            paint.style = oldStyle
        }
    }

    companion object {
        const val TYPE_TEXT = 0
        const val TYPE_SPACE = 2
        private const val NO_COLOR = -0x1000001 // 0xFEFFFFFF: no colour set
        private const val FLAGS = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    }
}
