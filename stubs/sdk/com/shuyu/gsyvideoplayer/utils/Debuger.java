// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served here): only the members the app calls.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {
    public static void printfLog(String log) {
        Log.d("GSYVideo", log);
    }
}
