/*
 * Describes one banner item, built either from a resource id and a title id or from an image URL
 * and text, and tagged with a view type from the constants below. getRandColor supplies a random
 * hex colour string.
 */
package com.net.httpworker.entity;

import java.util.Random;

public class DataBean {

    public String imageUrl;
    public String title;
    public Integer imageRes;
    public Integer intTitle;
    public int viewType;
    public Integer mTag;

    public final static int MULTI_BANNER = 1;

    public static final int EXCLUSIVE_BANNER = 2;

    public static final int FREE_VIEW_BANNER = 3;

    public static final int VIDEO_CHAT_BANNER = 4;

    public static final int CUSTOMER_BANNER = 5;
    public static final int UNLIMITED_BANNER = 6;

    public DataBean(Integer imageRes, Integer title, int viewType, Integer position) {
        this.imageRes = imageRes;
        this.intTitle = title;
        this.viewType = viewType;
        this.mTag = position;
    }

    public DataBean(String imageUrl, String title, int viewType) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.viewType = viewType;
    }

    public DataBean(String imageUrl, String title, int viewType, Integer position) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.viewType = viewType;
        this.mTag = position;
    }

    /**
     * Leaves viewType at 0, which matches none of the banner constants.
     */
    public DataBean(Integer imageRes) {
        this.imageRes = imageRes;
    }

    /**
     * Each channel is a random value from 0 to 255 in uppercase hex, left-padded to two digits.
     * For example, 10 gives A and then 0A, and 255 gives FF, so a result looks like #0AFF3C.
     */
    public static String getRandColor() {
        Random random = new Random();
        String R, G, B;
        R = Integer.toHexString(random.nextInt(256)).toUpperCase();
        G = Integer.toHexString(random.nextInt(256)).toUpperCase();
        B = Integer.toHexString(random.nextInt(256)).toUpperCase();

        R = R.length() == 1 ? "0" + R : R;
        G = G.length() == 1 ? "0" + G : G;
        B = B.length() == 1 ? "0" + B : B;

        return "#" + R + G + B;
    }
}
