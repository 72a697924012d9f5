package com.net.httpworker.entity;

import java.util.List;

/**
 * Answer of /v1/user/intimacy_explain, whose two lists hold entries of the same shape: the levels
 * (intimacy_values) and the ways to raise intimacy.
 */
public class IntimacyExplain {
    private List<IntimacyExplain> detail_info;
    private List<IntimacyExplain> tips_info_v1;
    private int intimacy_values;
    private String type;
    private String info;
    private String gray_info;

    public List<IntimacyExplain> getDetail_info() {
        return detail_info;
    }

    public List<IntimacyExplain> getTips_info_v1() {
        return tips_info_v1;
    }

    public int getIntimacy_values() {
        return intimacy_values;
    }

    public String getType() {
        return type;
    }

    public String getInfo() {
        return info;
    }

    public String getGray_info() {
        return gray_info;
    }
}
