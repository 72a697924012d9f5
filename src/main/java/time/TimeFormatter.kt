package time

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Time texts. [format] and [formatTime] are given either a moment (epoch milliseconds) or a length of
 * time in milliseconds (a countdown or a duration); anything under a year counts as a length of time.
 */
object TimeFormatter {

    private const val YEAR_MILLIS = 365L * 24 * 60 * 60 * 1000

    /**
     * A moment as its day, "yyyy-MM-dd" (the conversation lists show it, and the notification
     * prompt keeps it to stay closed for the rest of the day); a length of time as [formatDuration].
     */
    @JvmStatic
    fun format(millis: Number): String {
        val time = millis.toLong()
        if (time < YEAR_MILLIS) return formatDuration(time)
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(time))
    }

    /** A moment as "yyyy-MM-dd HH:mm:ss"; a length of time as "HH:mm:ss". */
    @JvmStatic
    fun formatTime(millis: Number): String {
        val time = millis.toLong()
        if (time < YEAR_MILLIS) return splitTime(time).joinToString(":")
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(time))
    }

    /** A duration as "mm:ss", or "HH:mm:ss" from one hour on. */
    @JvmStatic
    fun formatDuration(millis: Number): String {
        val parts = splitTime(millis.toLong())
        return if (parts[0] == "00") "${parts[1]}:${parts[2]}" else parts.joinToString(":")
    }

    /** A countdown as "HH:mm:ss", with "Nd " in front when a day or more is left. */
    @JvmStatic
    fun formatCountdown(millis: Long): String {
        val days = millis / (24 * 60 * 60 * 1000)
        val rest = splitTime(millis % (24 * 60 * 60 * 1000)).joinToString(":")
        return if (days > 0) "${days}d $rest" else rest
    }

    /** Hours, minutes and seconds of [millis], each at least two digits; negative counts as 0. */
    @JvmStatic
    fun splitTime(millis: Long): Array<String> {
        val seconds = maxOf(millis, 0L) / 1000
        return arrayOf(seconds / 3600, seconds / 60 % 60, seconds % 60)
            .map { String.format(Locale.US, "%02d", it) }
            .toTypedArray()
    }
}
