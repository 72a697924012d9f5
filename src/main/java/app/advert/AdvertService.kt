/*
 * Ad operations the app calls: start reward and interstitial auto-loading, pick a random unit id
 * by type, check readiness, and show an ad.
 */
package app.advert

import android.app.Activity

interface AdvertService {
    /**
     * 随机选取广告组ID
     */
    fun pickRandomUnitId(type:Int): String?

    /**
     * 初始化奖励视频
     */
    fun initRewardVideo(activity: Activity)

    /**
     * 播放广告
     */
    fun showAd(unitId: String?, activity: Activity, callback: AdEventCallback?)

    /**
     * 广告是否准备完毕
     */
    fun isAdReady(unitId: String?): Boolean

    /**
     * 初始化插屏视频
     */
    fun initInterstitial(activity: Activity)
}
