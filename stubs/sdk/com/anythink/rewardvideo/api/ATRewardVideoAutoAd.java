// Stand-in for AnyThink's ATRewardVideoAutoAd (com.anythink.rewardvideo.api), which is not served here.
// No ad network is reachable in this build: every placement fails to load, none is ever ready, and a
// show fails through the listener's play-failed callback. Nothing is ever rewarded.
package com.anythink.rewardvideo.api;

import android.app.Activity;

import com.anythink.core.api.AdError;

public final class ATRewardVideoAutoAd {
    private ATRewardVideoAutoAd() {
    }

    public static void init(Activity activity, String[] placementIds, ATRewardVideoAutoLoadListener listener) {
        if (placementIds == null || listener == null) return;
        for (String id : placementIds) {
            listener.onRewardVideoAutoLoadFail(id, new AdError("no ad SDK in this build"));
        }
    }

    public static boolean isAdReady(String placementId) {
        return false;
    }

    public static void show(Activity activity, String placementId, ATRewardVideoAutoEventListener listener) {
        if (listener != null) listener.onRewardedVideoAdPlayFailed(new AdError("ad not loaded"), null);
    }
}
