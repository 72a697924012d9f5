/*
 * One switch, discover_is_open, false by default until something sets it.
 */
package com.net.httpworker.entity;

/**
 * Answer of /v1/user/system_setting.
 */
public class SystemConfigData {
    private boolean discover_is_open;

    public boolean isDiscover_is_open() {
        return discover_is_open;
    }
}
