/*
 * Empty defaults for most callbacks; subclasses still implement onAdClose and onAdVideoEnd, and
 * cannot override click or video start and error.
 */
package app.advert

abstract class AdvertListenerAdapter : AdEventCallback {
    override fun onAdShow(eventData: AdEventData?) {
    }

    final override fun onAdVideoError() {
    }

    override fun onReward(eventData: AdEventData?) {
    }

    final override fun onAdVideoStart() {
    }

    final override fun onAdClick() {
    }

}
