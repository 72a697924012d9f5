/*
 * Forwards reward video SDK events for one showAd call to the app's callback, converting ad info
 * with AdvertImpl.toEventData; a null callback turns every event into a no-op.
 */
package app.advert

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener

internal class RewardVideoEventListener(
    private val advert: AdvertImpl,
    private val callback: AdEventCallback?
) : ATRewardVideoAutoEventListener() {

    /**
     * Playback start fires two callbacks, onAdVideoStart and then onAdShow, so the show event
     * arrives at the start of playback.
     */
    override fun onRewardedVideoAdPlayStart(atAdInfo: ATAdInfo?) {
        val eventData: AdEventData = AdvertImpl.toEventData(advert, atAdInfo)
        callback?.onAdVideoStart()
        callback?.onAdShow(eventData)
    }

    override fun onRewardedVideoAdPlayEnd(atAdInfo: ATAdInfo?) {
        val eventData = AdvertImpl.toEventData(advert, atAdInfo)
        callback?.onAdVideoEnd(eventData)
    }


    /**
     * Only the fact of failure reaches the callback; the SDK error and ad info are not passed on.
     */
    override fun onRewardedVideoAdPlayFailed(adError: AdError?, atAdInfo: ATAdInfo?) {
        AdvertImpl.toEventData(advert, atAdInfo)
        callback?.let {
            adError?.desc.toString()
            it.onAdVideoError()
        }
    }

    override fun onRewardedVideoAdPlayClicked(atAdInfo: ATAdInfo?) {
        AdvertImpl.toEventData(advert, atAdInfo)
        callback?.onAdClick()
    }

    /**
     * The reward grant carries the same event data as the other events, including the estimated
     * revenue.
     */
    override fun onReward(atAdInfo: ATAdInfo?) {
        val eventData = AdvertImpl.toEventData(advert, atAdInfo)
        callback?.onReward(eventData)
    }

    override fun onRewardedVideoAdClosed(atAdInfo: ATAdInfo?) {
        val eventData = AdvertImpl.toEventData(advert, atAdInfo)
        callback?.onAdClose(eventData)
    }
}
