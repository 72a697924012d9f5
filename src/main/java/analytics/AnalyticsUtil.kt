package analytics

import com.cb.report.AnalyticsReporter

object AnalyticsUtil {

    /** A payment is being started from [page] (the screen or dialog, named by its class). */
    @JvmStatic
    fun trackPayStart(page: Any) {
        AnalyticsReporter.trackEvent("pay_start", mapOf("page" to page.javaClass.simpleName))
    }
}
