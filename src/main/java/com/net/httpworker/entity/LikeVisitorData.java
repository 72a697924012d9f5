/*
 * Gson model holding a visitor list, a like list, a total count and an unlock flag, with plain
 * accessors.
 */
package com.net.httpworker.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LikeVisitorData {


    private List<AnchorBean> visitorslist;

    private int total;
    /**
     * The like list comes from the JSON key list, while visitorslist is read under its own field
     * name.
     */
    @SerializedName(value = "list")
    private List<AnchorBean> likelist;

    /**
     * Stays false unless the JSON sets it.
     */
    private boolean unlock;

    public List<AnchorBean> getVisitorslist() {
        return visitorslist;
    }

    public int getTotal() {
        return total;
    }

    public List<AnchorBean> getLikelist() {
        return likelist;
    }

    public boolean isUnlock() {
        return unlock;
    }

    public void setVisitorslist(List<AnchorBean> visitorslist) {
        this.visitorslist = visitorslist;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setLikelist(List<AnchorBean> likelist) {
        this.likelist = likelist;
    }

    public void setUnlock(boolean unlock) {
        this.unlock = unlock;
    }
}
