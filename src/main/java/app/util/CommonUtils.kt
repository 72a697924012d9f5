/*
 * Groups stateless helpers that append to a caller's StringBuilder and return its whole text, log
 * through Android or an SDK logger, and wrap SDK types. Passed builders are mutated, so earlier
 * content carries into every later result.
 */
package app.util

import android.util.Log
import com.anythink.core.common.ATSdkContext
import com.anythink.expressad.foundation.ATAppSetting
import com.applovin.impl.sdk.w
import com.applovin.mediation.MaxAdListener
import com.inmobi.media.ErrorListener
import com.inmobi.media.SdkError
import com.mbridge.msdk.foundation.tools.MBLogger
import java.util.Collections
import java.util.HashMap
import org.json.JSONException

object CommonUtils {
    fun checkedLength(
        sequence: CharSequence,
        sequenceName: String,
        function: Function1<*, *>,
        functionName: String
    ): Int = sequence.length

    fun getCurrentConfig(): ATAppSetting = ATAppSetting.forApp(ATSdkContext.getInstance().getAppId())

    /**
     * For example, ("a", 1, "b", 2, "c") gives "a1b2c".
     */
    @JvmStatic
    fun concatParts(prefix: String, number: Int, middle: String, code: Int, suffix: String): String =
        prefix + number + middle + code + suffix

    /**
     * Returns everything in sb, not just the two values appended here.
     */
    fun appendIntChar(sb: StringBuilder, intValue: Int, char: Char): String {
        sb.append(intValue)
        sb.append(char)
        return sb.toString()
    }

    @JvmStatic
    fun appendIntString(sb: StringBuilder, intValue: Int, str: String): String {
        sb.append(intValue)
        sb.append(str)
        return sb.toString()
    }

    fun appendObjectString(sb: StringBuilder, any: Any?, str: String): String {
        sb.append(any)
        sb.append(str)
        return sb.toString()
    }

    /**
     * copyOf(size) cuts args down to size or pads them with nulls; with size 1 and two args, only
     * the first reaches the pattern.
     */
    fun formatArgs(args: Array<Any?>, size: Int, pattern: String, dummy: String): String =
        String.format(pattern, *args.copyOf(size))

    fun joinToBuilder(a: String, b: String, c: String): StringBuilder =
        StringBuilder().append(a).append(b).append(c)

    /**
     * Copies sb's whole text, including prefix and suffix, into buffer and returns a new builder
     * seeded with resetValue; the passed sb keeps its text.
     */
    fun flushToBuffer(sb: StringBuilder, prefix: String, suffix: String, buffer: StringBuffer, resetValue: String): StringBuilder {
        sb.append(prefix)
        sb.append(suffix)
        buffer.append(sb.toString())
        return StringBuilder(resetValue)
    }

    /**
     * Replaces any value already stored under key with the new empty list.
     */
    fun putNewList(map: MutableMap<Any?, Any?>, key: Any?): ArrayList<Any?> {
        val list = ArrayList<Any?>()
        map[key] = list
        return list
    }

    /**
     * Single calls are synchronized, but iterating the map still needs a lock held on it.
     */
    fun newSyncMap(): MutableMap<Any?, Any?> = Collections.synchronizedMap(HashMap())

    fun buildErrorMessage(prefix: String, unused: String, throwable: Exception, msg: String) {
        msg + throwable.message
    }

    fun logThrowable(suffix: String, throwable: Throwable, tag: String) {
        MBLogger.d(tag, suffix + throwable)
    }

    fun notifyListenerEvent(sb: StringBuilder, listener: MaxAdListener, obj: w, tag: String) {
        sb.append(listener)
        obj.b(tag, sb.toString())
    }

    /**
     * Logs the builder's whole text, including anything it held before.
     */
    fun logDebugParts(sb: StringBuilder, part1: String, part2: String, tag: String) {
        sb.append(part1)
        sb.append(part2)
        Log.d(tag, sb.toString())
    }

    fun reportJsonError(e: JSONException, listener: ErrorListener) {
        listener.onError(SdkError(e))
    }

    /**
     * For example, value 2, multiplier 3, offset 1 and baseMultiplier 4 give (6 + 1) * 4 = 28; Int
     * overflow wraps silently.
     */
    fun affineScale(value: Int, multiplier: Int, offset: Int, baseMultiplier: Int): Int =
        (value * multiplier + offset) * baseMultiplier
}
