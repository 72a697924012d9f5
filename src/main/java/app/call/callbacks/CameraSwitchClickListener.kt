/*
 * Click listener whose behaviour is fixed by kind: 0 switches the RTC camera, 1 forwards to the
 * mine screen's language handler, and any other value closes the daily box dialog and reports the
 * close to three analytics sinks. The companion holds one shared instance per kind, so views can
 * reuse them.
 */
package app.call.callbacks

import android.util.Log
import android.view.View
import com.cb.rtc.RtcManager

class CameraSwitchClickListener(val kind: Int) : View.OnClickListener {


    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val rtcManager = RtcManager.instance
                // The engine is touched only after initialization; otherwise the click is logged
                // and ignored.
                if (rtcManager.initialized) {
                    rtcManager.engine?.switchCamera()
                } else {
                    Log.e("[ RtcManager ]", "RtcManager not init")
                }
            }
            1 -> {
                com.cb.buzzmineui.MineFragment.onLanguageClick(view)
            }
            else -> {
                val index = com.cb.buzzsignui.DayBoxDialog.DEFAULT_INDEX
                com.cb.router.provider.SignServiceProvider.dismissDayBoxDialog()
                com.cb.report.AnalyticsReporter.thinkingAnalytics?.track("close_daily_box", null)
                com.cb.report.AnalyticsReporter.firebaseAnalytics?.logEvent("close_daily_box", null)
                com.cb.report.AnalyticsReporter.facebookLogger?.logEvent("close_daily_box", null)
            }
        }
    }

    companion object {
        @JvmField
        val switchCamera = CameraSwitchClickListener(0)
        @JvmField
        val mineClick = CameraSwitchClickListener(1)
        @JvmField
        val dayBoxClose = CameraSwitchClickListener(2)
    }
}
