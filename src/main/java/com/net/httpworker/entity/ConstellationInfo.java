package com.net.httpworker.entity;

import i8.b_2;

import java.util.List;

public class ConstellationInfo {

    @b_2("today_times")
    public int todayTimes;
    @b_2("my_constellation")
    public int myConstellation;
    @b_2("count_down")
    public long countDown = 0;

    /**
     * Starts null, not empty, so check it before iterating.
     */
    public List<MatchGirl> list;

    public static class MatchGirl {
        public String avatar;
        public int constellation;
    }
}
