// Stand-in for AnyThink's AdError (com.anythink.core.api), which is not served here.
// The ad stand-ins report every load and show as failed with one of these.
package com.anythink.core.api;

public class AdError {
    private final String desc;

    public AdError(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public String getFullErrorInfo() {
        return "code:[ no_ad ] desc:[ " + desc + " ]";
    }
}
