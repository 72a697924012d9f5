// Stand-in for AndroidVideoCache (com.danikula.videocache, GSYVideoPlayer's cache, not served here):
// only the members the app calls. There is no local caching proxy; videos play from their own URL.
package com.danikula.videocache;

public class HttpProxyCacheServer {
}
