/*
 * A GSY player built on the empty_control_video layout. It cancels gesture seeking, volume and
 * brightness after the base touch logic runs, exposes the TextureView behind the render view, and
 * on release also releases the media player through the VideoPlayerManager singleton.
 */
package com.ui.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;

import com.shuyu.gsyvideoplayer.render.view.IGSYRenderView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.ui.view.R;

import player.VideoPlayerManager;

public class EmptyControlVideo extends StandardGSYVideoPlayer {

    public EmptyControlVideo(Context context) {
        super(context);
    }

    public EmptyControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.empty_control_video;
    }

    @Override
    public final void touchDoubleUp(MotionEvent e) {
        super.touchDoubleUp(e);
    }

    public TextureView getTexturView(){
        View renderView = mTextureView.getShowView();
        // Returns null when there is no show view; the cast throws if the render view is not a
        // TextureView.
        return (TextureView) (renderView != null ? ((IGSYRenderView) renderView).getRenderView() : null);
    }

    @Override
    public final void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        // The base logic runs first and may set these three flags; clearing them afterwards
        // cancels each gesture.
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        //不给触摸快进，如果需要，屏蔽下方代码即可
        mChangePosition = false;

        //不给触摸音量，如果需要，屏蔽下方代码即可
        mChangeVolume = false;

        //不给触摸亮度，如果需要，屏蔽下方代码即可
        mBrightness = false;
    }

    @Override
    public final void releaseVideos() {
        // The base player is released before the shared manager's media player.
        super.releaseVideos();
        //release the media player
        VideoPlayerManager.getInstance().releaseMediaPlayer();
    }
}
