/*
 * Gathers static helpers in one Kotlin object that also serves the router as its logger, debug
 * switch, route cache, collection factory and feature callback. The logging methods write to
 * Android's Log only while logEnabled is on, and add caller details from describeCaller only while
 * stackTraceEnabled is on; showLog and showStackTrace set those two flags. The check methods throw
 * IllegalArgumentException, IllegalStateException, NullPointerException or
 * IndexOutOfBoundsException, and build a message with AppInfo.format only once a check has failed.
 * interpolateColor blends two ARGB colors in linear light, using srgbToLinear and linearToSrgb.
 * The cache methods store nothing, and get returns null.
 */
package arouter.util

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import cache.RouteCache
import com.alibaba.android.arouter.facade.template.ILogger
import com.facebook.internal.FeatureManager
import com.google.common.collect.Ordering
import com.google.common.collect.SortedIterable
import com.vanniktech.emoji.ios.IosEmoji
import appinfo.AppInfo
import config.ConfigStore
import control.RouterDebugControl
import factory.CollectionFactory
import route.RouteMeta2
import java.util.Arrays
import java.util.SortedSet
import java.util.TreeSet

/**
 * Being a Kotlin object there is one shared instance, so the flags below are global to every user
 * of the interfaces it implements.
 */
object RouterHelper : RouterProvider, ILogger, RouterDebugControl, RouteCache, CollectionFactory, FeatureManager.Callback {
    /**
     * Gates all five logging methods; set through showLog.
     */
    @JvmField
    var logEnabled = false
    /**
     * Adds thread and frame details to the four two-argument logging methods when set; set through
     * showStackTrace.
     */
    @JvmField
    var stackTraceEnabled = false

    @JvmStatic
    fun isMediaUri(uri: Uri?): Boolean {
        // A null uri yields false, since its null scheme never equals the content scheme; both
        // scheme and MediaStore authority must match.
        return ContentResolver.SCHEME_CONTENT == uri?.scheme
                && MediaStore.AUTHORITY == uri?.authority
    }

    @JvmStatic
    fun showKeyboard(context: Context, view: View?) {
        val imm =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // With a null view no keyboard is requested, though the service has already been looked
        // up.
        view?.apply {
            imm.showSoftInput(this, InputMethodManager.SHOW_FORCED)
        }
    }

    @JvmStatic
    fun formatRangeMessage(
        index: Int, size: Int,
        desc: String
    ): String {
        // Expects an index that has already failed a range check; a negative index is reported
        // before a negative size is checked.
        return when {
            index < 0 -> {
                AppInfo.format("%s (%s) must not be negative", desc, index)
            }
            size < 0 -> {
                throw IllegalArgumentException("negative size: $size")
            }
            else -> { // index > size
                AppInfo.format(
                    "%s (%s) must not be greater than size (%s)",
                    desc,
                    index,
                    size
                )
            }
        }
    }

    @JvmStatic
    fun checkElementIndex(
        index: Int, size: Int
    ): Int {
        // The valid range is 0 until size, so size itself is rejected: index 5 with size 5 gives
        // "index (5) must be less than size (5)".
        if (index >= 0 && index < size) {
            return index
        }
        val message = if (index >= 0) {
            // A negative size is reported only for a non-negative index; a negative index gets its
            // own message first.
            if (size < 0) {
                throw IllegalArgumentException("negative size: $size")
            }
            AppInfo.format("%s (%s) must be less than size (%s)", "index", index, size)
        } else {
            AppInfo.format("%s (%s) must not be negative", "index", index)
        }
        throw IndexOutOfBoundsException(message)
    }

    /**
     * Ensures that `start` and `end` specify a valid *positions* in a data structure of size `size`, and are in
     * order. A position index may range from zero to `size`, inclusive.
     *
     * @throws IndexOutOfBoundsException if either index is negative or is greater than `size`, or if `end` is
     * less than `start`
     * @throws IllegalArgumentException  if `size` is negative
     */
    @JvmStatic
    fun checkPositionIndexes(start: Int, end: Int, size: Int) {
        if (start < 0 || end < start || end > size) {
            // Messages are picked in order start, then end, then ordering: start 3, end 2, size 5
            // gives "end index (2) must not be less than start index (3)".
            throw IndexOutOfBoundsException(
                if (start < 0 || start > size) formatRangeMessage(start, size, "start index")
                else if (end < 0 || end > size) formatRangeMessage(end, size, "end index")
                else AppInfo.format(
                    "end index (%s) must not be less than start index (%s)",
                    end,
                    start
                )
            )
        }
    }

    @JvmStatic
    fun concatEmojis(emojis: Array<IosEmoji?>, vararg others: Array<IosEmoji?>): Array<IosEmoji?> {
        // The first pass sums all lengths, so the result is allocated once at its final size.
        var resultLen = emojis.size
        for (emojiSet in others) {
            resultLen += emojiSet.size
        }
        // copyOf puts emojis at the front and pads the tail with null, which arraycopy then fills
        // one array after another; with no others this is a plain copy.
        val result: Array<IosEmoji?> = Arrays.copyOf(emojis, resultLen)
        var index = emojis.size
        for (emojiSet in others) {
            System.arraycopy(emojiSet, 0, result, index, emojiSet.size)
            index += emojiSet.size
        }
        return result
    }


    @JvmStatic
    fun interpolateColor(fraction: Float, startValue: Int, endValue: Int): Int {
        if (startValue == endValue) {
            return startValue
        }
        // Each channel is unpacked to a 0..1 float; alpha stays as is, while R, G and B are moved
        // into linear light so the blend follows light intensity rather than gamma-encoded values.
        val startA = (startValue shr 24 and 0xff) / 255.0f
        var startR = (startValue shr 16 and 0xff) / 255.0f
        var startG = (startValue shr 8 and 0xff) / 255.0f
        var startB = (startValue and 0xff) / 255.0f

        // convert from sRGB to linear
        startR = srgbToLinear(startR)
        startG = srgbToLinear(startG)
        startB = srgbToLinear(startB)
        val endA = (endValue shr 24 and 0xff) / 255.0f
        var endR = (endValue shr 16 and 0xff) / 255.0f
        var endG = (endValue shr 8 and 0xff) / 255.0f
        var endB = (endValue and 0xff) / 255.0f

        // convert from sRGB to linear
        endR = srgbToLinear(endR)
        endG = srgbToLinear(endG)
        endB = srgbToLinear(endB)

        // compute the interpolated color in linear space
        var a = startA + fraction * (endA - startA)
        var r = startR + fraction * (endR - startR)
        var g = startG + fraction * (endG - startG)
        var b = startB + fraction * (endB - startB)

        // convert back to sRGB in the [0..255] range
        a *= 255.0f
        r = linearToSrgb(r) * 255.0f
        g = linearToSrgb(g) * 255.0f
        b = linearToSrgb(b) * 255.0f
        // Each channel is rounded and then shifted into place; alpha 255 shifted by 24 fills the
        // sign bit, giving a negative Int as opaque ARGB colors are.
        return (Math.round(a) shl 24) or (Math.round(r) shl 16) or (Math.round(g) shl 8) or Math.round(
            b
        )
    }

    @JvmStatic
    fun srgbToLinear(c: Float): Float {
        // Piecewise sRGB decoding for input in 0..1: a linear segment at or below 0.04045, a 2.4
        // power curve above it.
        return if (c <= 0.04045f) c / 12.92f else Math.pow(((c + 0.055f) / 1.055f).toDouble(), 2.4f.toDouble()).toFloat()
    }

    @JvmStatic
    fun linearToSrgb(c: Float): Float {
        // Inverse of srgbToLinear, using the linear segment at or below 0.0031308.
        return if (c <= 0.0031308f) c * 12.92f else (1.055f * Math.pow(
            c.toDouble(),
            (1.0f / 2.4f).toDouble()
        ) - 0.055f).toFloat()
    }



    @JvmStatic
    fun getSystemProperty(key: String?): String? {
        return try {
            // android.os.SystemProperties is reached by reflection and its static get called with
            // the key; any failure in lookup, invocation or the String cast returns null.
            val spClz = Class.forName("android.os.SystemProperties")
            val method = spClz.getMethod("get", String::class.java)
            method.invoke(spClz, key) as String
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        // The focused view supplies the window token; with a null activity or no focused view
        // nothing happens.
        if (activity != null && activity.currentFocus != null) {
            (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
        }
    }


    override fun showLog(debug: Boolean) {
        logEnabled = debug
    }

    override fun showStackTrace(debug: Boolean) {
        stackTraceEnabled = debug
    }

    override fun clear() {
    }

    override
    fun onCompleted(enabled: Boolean) {
        // Only true sets ConfigStore.enabled; false leaves it unchanged, so this callback never
        // turns it off.
        if (enabled) {
            ConfigStore.enabled = true
        }
    }

    @JvmStatic
    fun describeCaller(st: StackTraceElement): String {
        // Without stackTraceEnabled the result is just "[ ] "; with it, thread id, thread name and
        // the frame's file, class, method and line are joined by " & ".
        val result = StringBuilder("[")

        if (stackTraceEnabled) {
            val threadName = Thread.currentThread().name
            val fileName = st.fileName
            val className = st.className
            val methodName = st.methodName
            val threadId = Thread.currentThread().id
            val line = st.lineNumber

            result.append("ThreadId=").append(threadId).append(" & ")
            result.append("ThreadName=").append(threadName).append(" & ")
            result.append("FileName=").append(fileName).append(" & ")
            result.append("ClassName=").append(className).append(" & ")
            result.append("MethodName=").append(methodName).append(" & ")
            result.append("LineNumber=").append(line)
        }


        return result.append(" ] ").toString()
    }

    override fun getDefaultTag(): String {
        return "ARouter::"
    }

    override fun monitor(msg: String?) {

    }

    override
    fun debug(tag: String?, msg: String?) {
        if (logEnabled) {
            // Frame 3 of the current thread's stack is passed to describeCaller as the caller; a
            // null or empty tag falls back to getDefaultTag.
            val caller = Thread.currentThread().stackTrace[3]
            Log.d(if (TextUtils.isEmpty(tag)) getDefaultTag() else tag, msg + describeCaller(caller))
        }
    }

    override
    fun error(tag: String?, msg: String?) {
        if (logEnabled) {
            val caller = Thread.currentThread().stackTrace[3]
            Log.e(if (TextUtils.isEmpty(tag)) getDefaultTag() else tag, msg + describeCaller(caller))
        }
    }

    override
    fun info(tag: String?, msg: String?) {
        if (logEnabled) {
            val caller = Thread.currentThread().stackTrace[3]
            Log.i(if (TextUtils.isEmpty(tag)) getDefaultTag() else tag, msg + describeCaller(caller))
        }
    }

    override
    fun warning(tag: String?, msg: String?) {
        if (logEnabled) {
            val caller = Thread.currentThread().stackTrace[3]
            Log.w(if (TextUtils.isEmpty(tag)) getDefaultTag() else tag, msg + describeCaller(caller))
        }
    }

    /**
     * Unlike the two-argument error, this hands the throwable to Log.e and adds no caller details.
     */
    override fun error(tag: String?, msg: String?, e: Throwable?) {
        if (logEnabled) {
            Log.e(if (TextUtils.isEmpty(tag)) getDefaultTag() else tag, msg, e)
        }
    }

    override fun isMonitorMode(): Boolean {
        return false
    }

    /**
     * get returns null for every key and put discards the route.
     */
    override operator fun get(key: String?): RouteMeta2? {
        return null
    }

    override fun put(key: String, route: RouteMeta2) {

    }

    override fun construct(): Any {
        // Each call returns a new empty TreeSet in natural order, so elements added later must be
        // mutually Comparable.
        return TreeSet<Any>()
    }

    override fun release() {

    }

    /**
     * The checkArgument overloads differ only in the message: none, a message object, or a
     * template with one or two arguments.
     */
    @JvmStatic
    fun checkArgument(expression: Boolean) {
        if (!expression) {
            throw IllegalArgumentException()
        }
    }

    @JvmStatic
    fun checkArgument(expression: Boolean, errorMessage: Any?) {
        // A null errorMessage becomes the text "null" through Kotlin's toString on a nullable
        // value.
        if (!expression) {
            throw IllegalArgumentException(errorMessage.toString())
        }
    }

    @JvmStatic
    fun checkArgument(expression: Boolean, errorMessageTemplate: String, p1: Char) {
        if (!expression) {
            throw IllegalArgumentException(AppInfo.format(errorMessageTemplate, p1))
        }
    }

    @JvmStatic
    fun checkArgument(expression: Boolean, errorMessageTemplate: String, p1: Int) {
        if (!expression) {
            throw IllegalArgumentException(AppInfo.format(errorMessageTemplate, p1))
        }
    }

    @JvmStatic
    fun checkArgument(expression: Boolean, errorMessageTemplate: String, p1: Long) {
        if (!expression) {
            throw IllegalArgumentException(AppInfo.format(errorMessageTemplate, p1))
        }
    }

    @JvmStatic
    fun checkArgument(expression: Boolean, errorMessageTemplate: String, p1: Any?) {
        if (!expression) {
            throw IllegalArgumentException(AppInfo.format(errorMessageTemplate, p1))
        }
    }

    @JvmStatic
    fun checkArgument(
        expression: Boolean, errorMessageTemplate: String, p1: Any?,
        p2: Any?
    ) {
        if (!expression) {
            throw IllegalArgumentException(AppInfo.format(errorMessageTemplate, p1, p2))
        }
    }

    /**
     * The reference comes back typed as non-null Any, so callers must cast it to their type.
     */
    @JvmStatic
    fun checkNotNull(reference: Any?, errorMessage: Any?): Any {
        if (reference == null) {
            throw NullPointerException(errorMessage.toString())
        }
        return reference
    }

    @JvmStatic
    fun checkIndex(index: Int, size: Int): Int {
        // Unlike checkElementIndex this accepts an index equal to size: index 5, size 5 passes,
        // while index 6, size 5 fails with "index (6) must not be greater than size (5)".
        if (index < 0 || index > size) {
            throw IndexOutOfBoundsException(formatRangeMessage(index, size, "index"))
        }

        return index
    }

    @JvmStatic
    fun hasSameComparator(comparator: Comparator<*>, elements: Iterable<*>): Boolean {
        val comparator1: Comparator<*>
        // A SortedSet with no comparator sorts naturally, so Guava's Ordering.natural stands in
        // for it; anything neither SortedSet nor SortedIterable counts as different.
        if (elements is SortedSet<*>) {
            comparator1 = elements.comparator() ?: Ordering.natural<Comparable<Any>>()
        } else if (elements is SortedIterable<*>) {
            comparator1 = elements.comparator()
        } else {
            return false
        }
        // Compared with equals, so a natural-order Comparator from elsewhere matches only if it
        // equals Guava's natural ordering.
        return comparator == comparator1
    }

    /**
     * The checkState overloads mirror checkArgument but throw IllegalStateException.
     */
    @JvmStatic
    fun checkState(expression: Boolean) {
        if (!expression) {
            throw IllegalStateException()
        }
    }

    @JvmStatic
    fun checkState(expression: Boolean, errorMessage: Any?) {
        if (!expression) {
            throw IllegalStateException(errorMessage.toString())
        }
    }

    @JvmStatic
    fun checkState(expression: Boolean, errorMessageTemplate: String, p1: Any?) {
        if (!expression) {
            throw IllegalStateException(AppInfo.format(errorMessageTemplate, p1))
        }
    }

}
