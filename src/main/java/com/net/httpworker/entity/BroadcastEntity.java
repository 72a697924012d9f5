/*
 * Wraps the per-kind broadcast lists in one nested object.
 */
package com.net.httpworker.entity;

/**
 * Answer of /v1/user/broadcast/list.
 */
public class BroadcastEntity {
    private BroadcastDataList list;

    public BroadcastDataList getList() {
        return list;
    }
}
