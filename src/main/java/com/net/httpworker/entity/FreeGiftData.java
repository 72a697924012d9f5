/*
 * Holds the count of free props and the gift bean kept in extra_info, both read-only.
 */
package com.net.httpworker.entity;

/**
 * Free gifts the user holds.
 */
public class FreeGiftData {
    private int prop_num;
    private GiftsBean extra_info;

    public int getProp_num() {
        return prop_num;
    }

    public GiftsBean getExtra_info() {
        return extra_info;
    }
}
