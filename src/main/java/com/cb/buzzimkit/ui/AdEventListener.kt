/*
 * Reports ad lifecycle events to analytics and can close the chat screen when an ad closes. When
 * an ad is shown it sends two events, one for exposure and one for revenue. When a video ends it
 * sends a completion event. All three events carry the placement given at construction. If the
 * event or a field is missing, the value becomes an empty string, except revenue, which can be
 * null.
 */
package com.cb.buzzimkit.ui

import app.advert.AdEventData
import app.advert.AdvertListenerAdapter
import com.cb.report.AnalyticsReporter

class AdEventListener(
    private val closeMode: Int,
    private val activity: ChattingActivity,
    private val placement: Any?
) : AdvertListenerAdapter() {

    override fun onAdShow(adEvent: AdEventData?) {
        // 曝光
        AnalyticsReporter.trackEvent("ad_show", mapOf(
            "placement_id" to (adEvent?.networkPlacementId.orEmpty()),
            "adFormat" to (adEvent?.topOnAdFormat.orEmpty()),
            "placement" to placement
        ))
        AnalyticsReporter.trackEvent("ad_revenue", mapOf(
            "countryCode" to (adEvent?.country.orEmpty()),
            "revenue" to adEvent?.publisherRevenue,
            "currency" to (adEvent?.currency ?: ""),
            "networkName" to (adEvent?.networkFirmId.orEmpty()),
            "adUnitild" to (adEvent?.showId.orEmpty()),
            "adFormat" to (adEvent?.topOnAdFormat ?: ""),
            "placement" to placement
        ))
    }

    override fun onAdVideoEnd(adEvent: AdEventData?) {
        // 播放完成
        AnalyticsReporter.trackEvent("ad_complete", mapOf(
            "placement_id" to (adEvent?.networkPlacementId.orEmpty()),
            "adFormat" to (adEvent?.topOnAdFormat.orEmpty()),
            "placement" to placement
        ))
    }

    override fun onAdClose(adEvent: AdEventData?) {
        // Only close mode 0 finishes the activity; any other value leaves the chat screen open.
        if (closeMode == 0) {
            activity.finish()
        }
    }
}
