/*
 * Two flags, first and checkin, read through getters; both are false until set.
 */
package com.net.httpworker.entity;

/**
 * Answer of /v1/index/show.
 */
public class SignInConfig {
    private boolean first;
    private boolean checkin;

    public boolean getFirst() {
        return first;
    }

    public boolean getCheckin() {
        return checkin;
    }
}
