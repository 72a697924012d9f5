package com.net.httpworker.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Broadcast banners by kind, posted on the EventBus as a sticky event.
 */
public class BroadcastDataList {
    private List<BroadcastInfo> gift;
    private List<BroadcastInfo> recharge;

    public List<BroadcastInfo> getGift() {
        return gift;
    }

    /**
     * The list of the given kind ("gift" or "recharge"); never null.
     */
    public List<BroadcastInfo> getListByType(String type) {
        List<BroadcastInfo> list = "gift".equals(type) ? gift : "recharge".equals(type) ? recharge : null;
        return list != null ? list : new ArrayList<>();
    }
}
