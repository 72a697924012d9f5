/*
 * Turns named app events into AnalyticsReporter calls. Each reporting method builds an EventParams
 * whose "event" key holds the name, adds its properties, and passes it to report, which splits the
 * name off and sends the rest as properties. The alias methods reach report with their params
 * unchanged.
 */
package analytics

import com.cb.report.AnalyticsReporter

/**
 * Named app events. Each builds an [EventParams] and sends it through [AnalyticsReporter], with the
 * "event" value as the event name and the other keys as its properties.
 */
object EventReporter {

    @JvmStatic
    fun report(params: EventParams) {
        // Params with no "event" entry, or a null one, are dropped without a word; any other value
        // is turned into its text and used as the event name.
        val eventName = params["event"]?.toString() ?: return
        // filterKeys builds a new map, so the caller's params keep their event key; for example,
        // {event=chat_send, source=x} is sent as chat_send with {source=x}.
        AnalyticsReporter.trackEvent(eventName, params.filterKeys { it != "event" })
    }

    @JvmStatic
    fun reportParams(params: EventParams) = report(params)

    @JvmStatic
    fun reportEvent(params: EventParams) = report(params)

    @JvmStatic
    fun reportEvent(eventName: String) = report(event(eventName))

    @JvmStatic
    fun reportPageEvent(eventName: String) = report(event(eventName))

    @JvmStatic
    fun reportEventWithLikeCount(eventName: String, anchorId: Int) {
        report(event(eventName).apply { put("anchor_id", anchorId) })
    }

    @JvmStatic
    fun reportChatSend(messageType: String, source: String) {
        report(event("chat_send").apply {
            put("messageType", messageType)
            put("source", source)
        })
    }

    @JvmStatic
    fun reportGiftSend(result: String, position: Int, from: String?, price: Any?, giftName: String?) {
        report(event("gift_send").apply {
            put("result", result)
            put("position", position)
            put("source", from)
            put("price", price)
            put("giftName", giftName)
        })
    }

    @JvmStatic
    fun reportDiamondPurchaseClick(source: String?) {
        report(event("diamond_purchase_click").apply { put("source", source) })
    }

    @JvmStatic
    fun reportBottomNavigateClick(tab: String) {
        report(event("bottom_navigate_click").apply { put("tab", tab) })
    }

    @JvmStatic
    fun reportPersonalHomeMsgClick(source: String?) {
        report(event("personalhomepage_msg_click").apply { put("source", source) })
    }

    @JvmStatic
    fun reportMineDiamondClick() = report(event("mine_diamond_click"))

    private fun event(eventName: String) = EventParams().apply { put("event", eventName) }
}
