// Stand-in for AppsFlyer's AppsFlyerLib (com.appsflyer), which is not in the build.
// Analytics do nothing in this build: the data is dropped.
package com.appsflyer;

import java.util.Map;

public class AppsFlyerLib {
    public void setAdditionalData(Map<String, Object> customData) {
    }
}
