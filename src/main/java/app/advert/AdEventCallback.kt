/*
 * Callback contract through which ad listeners report clicks, shows, closes, video start, end or
 * error, and reward grants to the app.
 */
package app.advert

interface AdEventCallback {
    /**
     * 点击广告
     */
    fun onAdClick()
    /**
     * 关闭广告
     */
    fun onAdClose(eventData: AdEventData?)
    /**
     * 显示广告
     */
    fun onAdShow(eventData: AdEventData?)
    fun onAdVideoError()
    fun onAdVideoStart()
    fun onAdVideoEnd(eventData: AdEventData?)
    /**
     * 发放奖励
     */
    fun onReward(eventData: AdEventData?)
}
