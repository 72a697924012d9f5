// Stand-in for AnyThink's ATInterstitialAutoLoadListener (com.anythink.interstitial.api), which is not served here.
package com.anythink.interstitial.api;

import com.anythink.core.api.AdError;

public interface ATInterstitialAutoLoadListener {
    void onInterstitialAutoLoaded(String placementId);

    void onInterstitialAutoLoadFail(String placementId, AdError adError);
}
