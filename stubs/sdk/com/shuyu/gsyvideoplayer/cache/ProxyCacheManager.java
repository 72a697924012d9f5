// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served here): only the members the app calls.
package com.shuyu.gsyvideoplayer.cache;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

import java.io.File;

/** The shared video cache proxy (one per process; cacheDir is ignored). */
public class ProxyCacheManager {
    private static HttpProxyCacheServer proxy;

    public static synchronized HttpProxyCacheServer getProxy(Context context, File cacheDir) {
        if (proxy == null) proxy = new HttpProxyCacheServer();
        return proxy;
    }
}
