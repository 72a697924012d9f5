// Stand-in for AnyThink's ATRewardVideoAutoLoadListener (com.anythink.rewardvideo.api), which is not served here.
package com.anythink.rewardvideo.api;

import com.anythink.core.api.AdError;

public interface ATRewardVideoAutoLoadListener {
    void onRewardVideoAutoLoaded(String placementId);

    void onRewardVideoAutoLoadFail(String placementId, AdError adError);
}
