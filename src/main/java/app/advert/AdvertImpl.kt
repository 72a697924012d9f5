/*
 * Routes ad requests to the SDK's auto-loading reward video and interstitial APIs, choosing the
 * API by which AdUnitIds array contains a unit id. The init methods start loading for every id of
 * one type, and showAd and isAdReady then look ids up. Each show gets a fresh event listener that
 * turns SDK ad info into AdEventData for the app's callback.
 */
package app.advert

import android.app.Activity
import android.util.Log
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.anythink.interstitial.api.ATInterstitialAutoEventListener
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener

internal class AdvertImpl : AdvertService {
    /**
     * Type 0 picks from reward ids and 1 from interstitial ids. A null array gives null, an empty
     * one makes random() throw, and any other type gives an empty string.
     */
    override fun pickRandomUnitId(type:Int): String? {
        return when(type){
            0->AdUnitIds.rewardUnitIds?.random()
            1->AdUnitIds.interstitialUnitIds?.random()
            else->""
        }
    }

    /**
     * Reads rewardUnitIds at call time and passes all of them to the SDK, with a listener that
     * only logs load results.
     */
    override fun initRewardVideo(activity: Activity) {
        Log.i("AdvertImpl", "autoPreRewardLoad:$activity")
        ATRewardVideoAutoAd.init(activity, AdUnitIds.rewardUnitIds, RewardLoadListener())
    }

    override fun showAd(unitId: String?, activity: Activity, callback: AdEventCallback?) {
        // A null or empty id returns without showing, so the callback receives no event.
        if (unitId.isNullOrEmpty()) return
        when {
            // Reward ids are checked first, so an id listed in both arrays plays as a reward
            // video; an id in neither array is ignored.
            unitId in AdUnitIds.rewardUnitIds?: emptyArray<String>() -> {
                val rewardEventListener: ATRewardVideoAutoEventListener = RewardVideoEventListener(this, callback)
                ATRewardVideoAutoAd.show(activity, unitId, rewardEventListener)
            }
            unitId in AdUnitIds.interstitialUnitIds?: emptyArray<String>() -> {
                val interstitialEventListener: ATInterstitialAutoEventListener = InterstitialEventListener(this, callback)
                ATInterstitialAutoAd.show(activity, unitId, interstitialEventListener)
            }
        }
    }



    override fun isAdReady(unitId: String?): Boolean {
        // Uses the same lookup order as showAd; an unknown id reports not ready.
        if (unitId.isNullOrEmpty()) return false
        return when {
            unitId in AdUnitIds.rewardUnitIds?: emptyArray<String>() -> {
                ATRewardVideoAutoAd.isAdReady(unitId)
            }

            unitId in AdUnitIds.interstitialUnitIds?: emptyArray<String>() -> {
                ATInterstitialAutoAd.isAdReady(unitId)
            }

            else -> false
        }
    }

    override fun initInterstitial(activity: Activity) {
        ATInterstitialAutoAd.init(activity, AdUnitIds.interstitialUnitIds, InterstitialLoadListener())
    }

    private class RewardLoadListener : ATRewardVideoAutoLoadListener {
        override fun onRewardVideoAutoLoaded(s: String?) {
            Log.i("AdvertImpl", "onRewardVideoAutoLoaded:$s")
        }

        override fun onRewardVideoAutoLoadFail(s: String?, adError: AdError?) {
            Log.i("AdvertImpl", "onRewardVideoAutoLoadFail:$s")
            Log.i("AdvertImpl", "onRewardVideoAutoLoadFail:" + adError?.fullErrorInfo)
        }
    }

    companion object {

        /**
         * Builds a new AdEventData from the SDK info. With null info, revenue becomes 0.0 and
         * networkFirmId becomes the text "null", while the other fields become null.
         */
        @JvmStatic
        internal fun toEventData(advertImpl: AdvertImpl, atAdInfo: ATAdInfo?): AdEventData {
            val data = AdEventData()
            data.country = atAdInfo?.country
            data.currency = atAdInfo?.currency
            data.publisherRevenue = atAdInfo?.publisherRevenue ?: 0.0
            data.topOnAdFormat = atAdInfo?.topOnAdFormat
            data.showId = atAdInfo?.showId
            data.networkFirmId = atAdInfo?.networkFirmId.toString()
            data.networkPlacementId = atAdInfo?.networkPlacementId
            return data
        }
    }

    private class InterstitialLoadListener : ATInterstitialAutoLoadListener {
        override fun onInterstitialAutoLoaded(s: String?) {
            Log.i("AdvertImpl", "onInterstitialAutoLoaded:$s")
        }

        override fun onInterstitialAutoLoadFail(s: String?, adError: AdError?) {
            Log.i("AdvertImpl", "onInterstitialAutoLoadFail:$s")
            Log.i("AdvertImpl", "onInterstitialAutoLoadFail:" + adError?.fullErrorInfo)
        }
    }

}
