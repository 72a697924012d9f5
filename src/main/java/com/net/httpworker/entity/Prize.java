/*
 * Wraps a list whose entries are again Prize objects, read through getList.
 */
package com.net.httpworker.entity;

import java.util.List;

/**
 * Check-in prizes.
 */
public class Prize {
    private List<Prize> list;

    public List<Prize> getList() {
        return list;
    }
}
