// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served here): only the members the app calls.
package com.shuyu.gsyvideoplayer.render.view;

import android.view.View;

/** A view the video is drawn on. */
public interface IGSYRenderView {
    View getRenderView();
}
