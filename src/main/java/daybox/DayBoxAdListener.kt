package daybox

import app.advert.AdEventData
import app.advert.AdvertListenerAdapter
import com.cb.buzzsignui.DayBoxDialog

/**
 * The daily box's reward ad: the doubled award is asked for when the ad closes, and only if the ad paid out its
 * reward (onReward sets adFinish).
 */
class DayBoxAdListener(private val dialog: DayBoxDialog) : AdvertListenerAdapter() {

    override fun onReward(eventData: AdEventData?) {
        dialog.adFinish = true
    }

    override fun onAdClose(eventData: AdEventData?) {
        if (dialog.adFinish) {
            DayBoxDialog.onDoubleAwardClick(dialog)
        }
    }

    override fun onAdVideoEnd(eventData: AdEventData?) {
    }
}
