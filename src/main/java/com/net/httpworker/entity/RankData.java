/*
 * Entries carry a user's id, name, picture, country code and flag image, user level and two
 * amounts kept as strings; only getters exist, so nothing here fills or sorts the entries.
 */
package com.net.httpworker.entity;

import java.util.List;

/**
 * Answer of the rank lists and one rank entry (list holds the entries).
 */
public class RankData {
    private List<RankData> list;
    private String user_id;
    private String nickname;
    private String avatar;
    private String country_code;
    private String country_img;
    private int user_levels;
    /**
     * anchor_income and total_price stay strings, so ordering or summing them needs parsing first.
     */
    private String anchor_income;
    private String total_price;

    public List<RankData> getList() {
        return list;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCountry_code() {
        return country_code;
    }

    public String getCountry_img() {
        return country_img;
    }

    public int getUser_levels() {
        return user_levels;
    }

    public String getAnchor_income() {
        return anchor_income;
    }

    public String getTotal_price() {
        return total_price;
    }
}
