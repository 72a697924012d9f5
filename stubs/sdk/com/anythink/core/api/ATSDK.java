// Stand-in for AnyThink (TopOn) ATSDK (com.anythink.core.api), which is not served here.
// Ads are not available in this build: init does nothing and no test-device info ever arrives.
package com.anythink.core.api;

import android.content.Context;

public final class ATSDK {
    /** Receives the test-mode device info (never called here). */
    public interface DeviceInfoCallback {
        void deviceInfo(String deviceInfo);
    }

    private ATSDK() {
    }

    public static void init(Context context, String appId, String appKey) {
    }

    public static void setNetworkLogDebug(boolean debug) {
    }

    public static void integrationChecking(Context context) {
    }

    public static void testModeDeviceInfo(Context context, DeviceInfoCallback callback) {
    }

    public static void setDebuggerConfig(Context context, String deviceId, Object debuggerConfig) {
    }
}
