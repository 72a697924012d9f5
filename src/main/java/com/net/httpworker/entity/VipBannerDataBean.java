/*
 * Describes one banner card for a VIP screen. It has an image given either as a URL or asset-name
 * string or as a resource id, an optional background resource, a title given either as text or as
 * a string resource id, a view type and a tag resource. Each overloaded constructor fills only the
 * fields of its own form and leaves the rest null or zero, so readers must check which image and
 * title fields are set. Static helpers build fixed banner lists and a random hex color.
 */
package com.net.httpworker.entity;

import com.net.httpworker.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class VipBannerDataBean {

    public String imageUrl;
    public Integer imageRes;
    public Integer imageResBg;
    public String title;
    public Integer intTitle;
    public int viewType;
    public Integer mTag;

    public VipBannerDataBean(String imageUrl, String title, int viewType) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.viewType = viewType;
    }


    public VipBannerDataBean(String imageUrl, String title, int viewType, Integer mTag) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.viewType = viewType;
        this.mTag = mTag;
    }

    /**
     * Java chooses this overload over the (String, String, int, Integer) form when the title is an
     * int resource id. The title goes into intTitle, leaving title null, and mTag is boxed.
     */
    public VipBannerDataBean(String imageUrl, int title, int viewType, int mTag) {
        this.imageUrl = imageUrl;
        intTitle = title;
        this.viewType = viewType;
        this.mTag = mTag;
    }

    public VipBannerDataBean(Integer imageRes, Integer intTitle, int viewType, Integer mTag) {
        this.imageRes = imageRes;
        this.intTitle = intTitle;
        this.viewType = viewType;
        this.mTag = mTag;
    }

    public VipBannerDataBean(Integer imageRes, Integer imageResBg, Integer intTitle, int viewType, Integer mTag) {
        this.imageRes = imageRes;
        this.imageResBg = imageResBg;
        this.intTitle = intTitle;
        this.viewType = viewType;
        this.mTag = mTag;
    }

    /**
     * Each channel is a value from 0 to 255 in uppercase hex, zero-padded to two digits, e.g. 10
     * gives "0A" and 255 gives "FF", so the result is always seven characters, like "#0AFF3C".
     */
    public static String getRandColor() {
        String R, G, B;
        Random random = new Random();
        R = Integer.toHexString(random.nextInt(256)).toUpperCase();
        G = Integer.toHexString(random.nextInt(256)).toUpperCase();
        B = Integer.toHexString(random.nextInt(256)).toUpperCase();

        R = R.length() == 1 ? "0" + R : R;
        G = G.length() == 1 ? "0" + G : G;
        B = B.length() == 1 ? "0" + B : B;

        return "#" + R + G + B;
    }

    /**
     * Uses asset names ending in .json as imageUrl, with view types 2 and 1. Each call returns a
     * new list with the same two entries as getTestBunchatVipPopData.
     */
    public static List<VipBannerDataBean> getTestBunchatVipData() {
        List<VipBannerDataBean> bannerList = new ArrayList<>();
        bannerList.add(new VipBannerDataBean("store_VIP.json", R.string.str_become_vip_uper_bunchat, 2, R.string.str_become_vip_uper_tips_bunchat));
        bannerList.add(new VipBannerDataBean("store_1v1.json", R.string.str_become_video_bunchat, 1, R.string.str_become_1v1_tips_bunchat));
        return bannerList;
    }

    public static List<VipBannerDataBean> getTestBunchatVipPopData() {
        List<VipBannerDataBean> bannerList = new ArrayList<>();
        bannerList.add(new VipBannerDataBean("store_VIP.json", R.string.str_become_vip_uper_bunchat, 2, R.string.str_become_vip_uper_tips_bunchat));
        bannerList.add(new VipBannerDataBean("store_1v1.json", R.string.str_become_video_bunchat, 1, R.string.str_become_1v1_tips_bunchat));
        return bannerList;
    }

    /**
     * Uses the five-argument constructor, so each entry has both an icon and a background
     * drawable; the view types are 3, 1 and 1.
     */
    public static List<VipBannerDataBean> getTestData() {
        List<VipBannerDataBean> bannerList = new ArrayList<>();
        bannerList.add(new VipBannerDataBean(R.drawable.icon_exclusive_vip, R.drawable.img_vipshop_vipflag, R.string.string_vip_flag, 3, R.string.string_vip_flag_tag));
        bannerList.add(new VipBannerDataBean(R.drawable.icon_unlimited_message, R.drawable.img_vipshop_message, R.string.string_unlimited_message, 1, R.string.string_unlimited_message_tag));
        bannerList.add(new VipBannerDataBean(R.drawable.icon_call_host, R.drawable.img_vipshop_match, R.string.string_unlimited_matches, 1, R.string.string_call_host_tag));
        return bannerList;
    }


}
