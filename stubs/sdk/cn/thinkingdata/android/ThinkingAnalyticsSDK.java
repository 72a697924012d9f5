// Stand-in for ThinkingData's ThinkingAnalyticsSDK (cn.thinkingdata.android), which is not served here.
// Analytics do nothing in this build: events are dropped.
package cn.thinkingdata.android;

import org.json.JSONObject;

public class ThinkingAnalyticsSDK {
    public void track(String eventName, JSONObject properties) {
    }

    public void login(String loginId) {
    }

    public String getDistinctId() {
        return "";
    }
}
