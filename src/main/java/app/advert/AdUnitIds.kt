/*
 * Process-wide, mutable arrays of reward and interstitial unit ids, null until assigned.
 */
package app.advert

object AdUnitIds {
    var rewardUnitIds: Array<String>? = null
    var interstitialUnitIds: Array<String>? = null
}
