package com.net.httpworker.entity;

import java.util.List;

/**
 * Answer of /v1/user/task/box_config: seconds until the daily box opens, the full wait and the
 * turntable multipliers.
 */
public class DayBoxConfig {
    private long next_seconds;
    private long total_seconds;
    private List<String> sign_turntable_config;

    public long getNext_seconds() {
        return next_seconds;
    }

    public long getTotal_seconds() {
        return total_seconds;
    }

    public List<String> getSign_turntable_config() {
        return sign_turntable_config;
    }
}
