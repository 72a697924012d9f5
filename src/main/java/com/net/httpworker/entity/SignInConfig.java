package com.net.httpworker.entity;

/**
 * Answer of /v1/index/show.
 */
public class SignInConfig {
    private boolean first;
    private boolean checkin;

    public boolean isFirst() {
        return first;
    }

    public boolean isCheckin() {
        return checkin;
    }
}
