package com.net.httpworker.entity;

/**
 * Do-not-disturb switch of the messages.
 */
public class DisturbEntity {
    private boolean is_switch;

    public boolean getIs_switch() {
        return is_switch;
    }
}
