package com.net.httpworker.entity;

/**
 * A country or language filter of the anchor list.
 */
public class CountryBean {
    private String code;
    private String name;
    private String icon;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
