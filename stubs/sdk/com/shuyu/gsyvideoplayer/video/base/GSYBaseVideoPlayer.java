// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served here): only the members the app calls.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Adds the full-screen and small-window copies of a player: a new player of the same class, with
 * the same options, laid over the activity's content.
 */
public abstract class GSYBaseVideoPlayer extends GSYVideoView {
    public boolean mShowFullAnimation;
    public boolean mIfCurrentIsFullscreen;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    public void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mUrl = from.mUrl;
        to.mTitle = from.mTitle;
        to.mLooping = from.mLooping;
        to.mIsTouchWiget = from.mIsTouchWiget;
        to.mStartAfterPrepared = from.mStartAfterPrepared;
        to.mPlayTag = from.mPlayTag;
        to.mPlayPosition = from.mPlayPosition;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.mCurrentState = from.mCurrentState;
    }

    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The actionBar and statusBar flags are ignored here; in GSYVideoPlayer, they decide
        // whether the action bar and status bar are hidden for the full-screen player.
        GSYBaseVideoPlayer player = copyOnTop(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        player.mIfCurrentIsFullscreen = true;
        if (mVideoAllCallBack != null) mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, player);
        return player;
    }

    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        return copyOnTop(new FrameLayout.LayoutParams(size.x, size.y, Gravity.END | Gravity.BOTTOM));
    }

    private GSYBaseVideoPlayer copyOnTop(FrameLayout.LayoutParams params) {
        try {
            GSYBaseVideoPlayer player = getClass().getConstructor(Context.class).newInstance(getContext());
            cloneParams(this, player);
            ViewGroup content = activity().findViewById(android.R.id.content);
            content.addView(player, params);
            return player;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private Activity activity() {
        Context context = getContext();
        while (!(context instanceof Activity)) context = ((ContextWrapper) context).getBaseContext();
        return (Activity) context;
    }
}
