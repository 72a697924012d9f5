/*
 * Reports ad lifecycle events to AnalyticsReporter, always under the placement "refuse_call". A
 * show sends two events: ad_show carries the placement id and format, and ad_revenue carries the
 * country, revenue, currency, network, show id and format. A video end sends ad_complete, and a
 * close sends nothing. Missing string fields are sent as empty strings, while revenue is passed
 * unchanged.
 */
package com.cb.buzzcallkit.ui

import app.advert.AdEventData
import app.advert.AdvertListenerAdapter
import com.cb.report.AnalyticsReporter

class CallAdListener : AdvertListenerAdapter() {
    override fun onAdShow(data: AdEventData?) {
        AnalyticsReporter.trackEvent(
            "ad_show", mapOf(
                "placement_id" to (data!!.networkPlacementId ?: ""),
                "adFormat" to (data.topOnAdFormat ?: ""),
                "placement" to "refuse_call"
            )
        )

        AnalyticsReporter.trackEvent(
            "ad_revenue", mapOf(
                "countryCode" to (data.country ?: ""),
                "revenue" to data.publisherRevenue,
                "currency" to (data.currency ?: ""),
                "networkName" to (data.networkFirmId ?: ""),
                "adUnitild" to (data.showId ?: ""),
                "adFormat" to (data.topOnAdFormat ?: ""),
                "placement" to "refuse_call"
            )
        )
    }

    override fun onAdVideoEnd(data: AdEventData?) {
        AnalyticsReporter.trackEvent(
            "ad_complete", mapOf(
                "placement_id" to (data!!.networkPlacementId ?: ""),
                "adFormat" to (data.topOnAdFormat ?: ""),
                "placement" to "refuse_call"
            )
        )
    }

    override fun onAdClose(data: AdEventData?) {

    }

}
