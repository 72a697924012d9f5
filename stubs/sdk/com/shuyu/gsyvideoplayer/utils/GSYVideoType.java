// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served here): only the members the app calls.
package com.shuyu.gsyvideoplayer.utils;

/** Global render and scaling settings; this stand-in always renders on a TextureView. */
public class GSYVideoType {
    public static final int TEXTURE = 0;
    public static final int SCREEN_TYPE_DEFAULT = 0;

    private static int renderType = TEXTURE;
    private static int showType = SCREEN_TYPE_DEFAULT;

    public static int getRenderType() {
        return renderType;
    }

    public static void setRenderType(int type) {
        renderType = type;
    }

    public static int getShowType() {
        return showType;
    }

    public static void setShowType(int type) {
        showType = type;
    }
}
