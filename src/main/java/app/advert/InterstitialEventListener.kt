/*
 * Forwards the SDK's interstitial events for one showAd call to the app's callback, converting ad
 * info with AdvertImpl.toEventData. A null callback makes every event a no-op. Show, close and
 * video end pass event data, while click, video start and video error carry none.
 */
package app.advert

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialAutoEventListener

internal class InterstitialEventListener(private val advert: AdvertImpl,
                                         val callback: AdEventCallback?) : ATInterstitialAutoEventListener() {
    override fun onInterstitialAdClicked(atAdInfo: ATAdInfo?) {
        AdvertImpl.toEventData(advert, atAdInfo)
        callback?.onAdClick()
    }

    override fun onInterstitialAdShow(atAdInfo: ATAdInfo?) {
        val eventData = AdvertImpl.toEventData(advert, atAdInfo)
        callback?.onAdShow(eventData)
    }

    override fun onInterstitialAdClose(atAdInfo: ATAdInfo?) {
        val eventData = AdvertImpl.toEventData(advert, atAdInfo)
        callback?.onAdClose(eventData)
    }

    /**
     * The SDK error's details are not passed on; the callback only learns that playback failed.
     */
    override fun onInterstitialAdVideoError(adError: AdError?) {
        callback?.let {
            adError?.desc.toString()
            it.onAdVideoError()
        }
    }

    override fun onInterstitialAdVideoStart(atAdInfo: ATAdInfo?) {
        AdvertImpl.toEventData(advert, atAdInfo)
        callback?.onAdVideoStart()
    }

    override fun onInterstitialAdVideoEnd(atAdInfo: ATAdInfo?) {
        val eventData = AdvertImpl.toEventData(advert, atAdInfo)
        callback?.onAdVideoEnd(eventData)
    }
}
