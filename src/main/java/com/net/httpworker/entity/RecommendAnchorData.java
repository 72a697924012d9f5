/*
 * Pairs a list of AnchorBean with a separate count, which this class does not check against the
 * list size.
 */
package com.net.httpworker.entity;

import java.util.List;

/**
 * Anchors recommended after a call ends.
 */
public class RecommendAnchorData {
    private List<AnchorBean> list;
    private int anchor_count;

    public List<AnchorBean> getList() {
        return list;
    }

    public int getAnchor_count() {
        return anchor_count;
    }
}
