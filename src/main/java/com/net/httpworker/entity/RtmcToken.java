/*
 * Holds the single rtm token string, exposed only through getRtm.
 */
package com.net.httpworker.entity;

/**
 * Answer of /v1/token/rtm.
 */
public class RtmcToken {
    private String rtm;

    public String getRtm() {
        return rtm;
    }
}
