package com.net.httpworker.entity;

/**
 * A/B settings from /v1/user/ab/config. index_list "double_list" selects the two-column home list.
 */
public class AbConfig {
    private String index_list;

    public String getIndex_list() {
        return index_list;
    }
}
