// Stand-in for AnyThink's ATInterstitialAutoAd (com.anythink.interstitial.api), which is not served here.
// No ad network is reachable in this build: every placement fails to load, none is ever ready, and a
// show fails through the listener's video-error callback.
package com.anythink.interstitial.api;

import android.app.Activity;

import com.anythink.core.api.AdError;

public final class ATInterstitialAutoAd {
    private ATInterstitialAutoAd() {
    }

    public static void init(Activity activity, String[] placementIds, ATInterstitialAutoLoadListener listener) {
        if (placementIds == null || listener == null) return;
        for (String id : placementIds) {
            listener.onInterstitialAutoLoadFail(id, new AdError("no ad SDK in this build"));
        }
    }

    public static boolean isAdReady(String placementId) {
        return false;
    }

    public static void show(Activity activity, String placementId, ATInterstitialAutoEventListener listener) {
        if (listener != null) listener.onInterstitialAdVideoError(new AdError("ad not loaded"));
    }
}
