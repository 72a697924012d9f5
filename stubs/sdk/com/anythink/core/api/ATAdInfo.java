// Stand-in for AnyThink's ATAdInfo (com.anythink.core.api), which is not served here.
// The ad stand-ins never show an ad, so no instance carries real data.
package com.anythink.core.api;

public class ATAdInfo {
    public String getCountry() {
        return "";
    }

    public String getCurrency() {
        return "";
    }

    public Double getPublisherRevenue() {
        return 0.0;
    }

    public String getTopOnAdFormat() {
        return "";
    }

    public String getShowId() {
        return "";
    }

    public int getNetworkFirmId() {
        return 0;
    }

    public String getNetworkPlacementId() {
        return "";
    }
}
