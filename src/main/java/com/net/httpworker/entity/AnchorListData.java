/*
 * Holds one page answer: the anchor list, a recommend list, the total and a recommend flag. There
 * are no setters, so the values come only from the answer.
 */
package com.net.httpworker.entity;

import java.util.List;

/**
 * A page of anchors. recommend_list stands in when total is 0.
 */
public class AnchorListData {
    private List<AnchorBean> list;
    private List<AnchorBean> recommend_list;
    private int total;
    private boolean isRecommend;

    public List<AnchorBean> getList() {
        return list;
    }

    public List<AnchorBean> getRecommend_list() {
        return recommend_list;
    }

    public int getTotal() {
        return total;
    }

    public boolean isRecommend() {
        return isRecommend;
    }
}
