// Stand-in for AnyThink's internal SDK context (R8 name com.anythink.core.common.b.o_2), which is not served here.
// The ad SDK is never started in this build, so it holds no app id.
package com.anythink.core.common;

public final class ATSdkContext {
    private static final ATSdkContext INSTANCE = new ATSdkContext();

    public static ATSdkContext getInstance() {
        return INSTANCE;
    }

    public String getAppId() {
        return "";
    }
}
