/*
 * Mutable holder for one ad event's details: country, currency, estimated revenue, show id, ad
 * format, network id and placement id.
 */
package app.advert

class AdEventData {
    /**
     * 国家
     */
    var country: String? = ""

    /**
     * 货币
     */
    var currency: String? = ""

    /**
     *  预估收益
     */
    var publisherRevenue: Double = 0.0

    var showId: String? = ""

    var topOnAdFormat: String? = ""

    /**
     * 广告平台
     */
    var networkFirmId: String? = ""

    /**
     * 广告位
     */
    var networkPlacementId: String? = ""
}
