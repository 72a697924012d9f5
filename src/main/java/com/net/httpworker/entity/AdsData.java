package com.net.httpworker.entity;

import java.util.List;

/**
 * Adverts of /v1/adverts/list. list serves the home dialog, float and game slots; msgBannerAds the
 * message banner.
 */
public class AdsData {
    private List<AdsBean> list;
    private List<AdsBean> msgBannerAds;

    public List<AdsBean> getList() {
        return list;
    }

    public List<AdsBean> getMsgBannerAds() {
        return msgBannerAds;
    }
}
