/*
 * Holds only the gift list, with a getter and no setter.
 */
package com.net.httpworker.entity;

import java.util.List;

/**
 * Answer of /v1/gifts/demandList.
 */
public class GiftsData {
    private List<GiftsBean> gifts;

    public List<GiftsBean> getGifts() {
        return gifts;
    }
}
