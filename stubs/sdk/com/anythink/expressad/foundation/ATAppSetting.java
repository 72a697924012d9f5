// Stand-in for AnyThink's internal per-app setting (R8 name com.anythink.expressad.foundation.g.d.b_2), which is not
// served here. No setting is ever downloaded in this build: every app gets an empty one.
package com.anythink.expressad.foundation;

public final class ATAppSetting {
    public static ATAppSetting forApp(String appId) {
        return new ATAppSetting();
    }
}
