// Stand-in for Mintegral's internal logger (R8 name com.mbridge.msdk.foundation.tools.y_2), which is not served here.
// Writes to the Android log.
package com.mbridge.msdk.foundation.tools;

import android.util.Log;

public final class MBLogger {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
