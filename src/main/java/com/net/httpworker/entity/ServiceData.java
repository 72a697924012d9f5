package com.net.httpworker.entity;

/**
 * Answer of /v1/config/help: the customer service link.
 */
public class ServiceData {
    private String link;

    public String getLink() {
        return link;
    }
}
