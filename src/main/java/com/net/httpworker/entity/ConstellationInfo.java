/*
 * Gson model of a constellation-matching summary: the daily count, the caller's own sign, a
 * countdown, and a list of avatar and sign pairs read from the list key.
 */
package com.net.httpworker.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConstellationInfo {

    @SerializedName("today_times")
    public int todayTimes;
    @SerializedName("my_constellation")
    public int myConstellation;
    @SerializedName("count_down")
    public long countDown = 0;

    public List<MatchGirl> list;

    public static class MatchGirl {
        public String avatar;
        public int constellation;
    }
}
