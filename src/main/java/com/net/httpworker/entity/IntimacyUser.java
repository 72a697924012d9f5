package com.net.httpworker.entity;

import java.util.List;

/**
 * Answer of the intimacy users call; each entry is a peer and the intimacy with them.
 */
public class IntimacyUser {
    private List<IntimacyUser> list;
    private String anchor_id;
    private int intimate_value;

    public List<IntimacyUser> getList() {
        return list;
    }

    public String getAnchor_id() {
        return anchor_id;
    }

    public int getIntimate_value() {
        return intimate_value;
    }
}
