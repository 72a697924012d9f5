// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served here): only the members the app calls.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.render.GSYRenderView;
import com.shuyu.gsyvideoplayer.render.view.IGSYRenderView;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import player.VideoPlayerManager;

/**
 * Player with the usual controls, inflated from getLayoutId(). Views are found by the ids the
 * subclass layouts use: surface_container (the video), start, thumb, loading, title, back and
 * fullscreen. A tap toggles the start button, a double tap pauses or resumes, and with touch
 * enabled a horizontal drag seeks.
 */
public class StandardGSYVideoPlayer extends GSYBaseVideoPlayer {
    public View mStartButton;
    public ViewGroup mThumbImageViewLayout;
    public View mLoadingProgressBar;
    public TextView mTitleTextView;
    public ImageView mBackButton;
    public ImageView mFullscreenButton;
    public ViewGroup mTextureViewContainer;
    public GSYRenderView mTextureView;
    public boolean mChangePosition;
    public boolean mChangeVolume;
    public boolean mBrightness;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Layout of the controls; 0 means none. */
    public int getLayoutId() {
        // This returns 0 here, so no controls are inflated unless a subclass gives its own layout.
        // In GSYVideoPlayer, StandardGSYVideoPlayer returns its standard control layout.
        return 0;
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T find(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : (T) findViewById(id);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        if (getLayoutId() != 0) inflate(context, getLayoutId(), this);
        mStartButton = find("start");
        mThumbImageViewLayout = find("thumb");
        mLoadingProgressBar = find("loading");
        mTitleTextView = find("title");
        mBackButton = find("back");
        mFullscreenButton = find("fullscreen");
        mTextureViewContainer = find("surface_container");
        if (mStartButton != null) mStartButton.setOnClickListener(v -> clickStart());
        if (mTextureViewContainer != null) addTextureView(context);
    }

    private void addTextureView(Context context) {
        RenderTextureView textureView = new RenderTextureView(context);
        mTextureView = new GSYRenderView(textureView);
        mTextureViewContainer.addView(textureView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                onClickUiToggle(e);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                touchDoubleUp(e);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!mIsTouchWiget || e1 == null) return false;
                float dx = e2.getX() - e1.getX();
                touchSurfaceMoveFullLogic(Math.abs(dx), Math.abs(e2.getY() - e1.getY()));
                if (mChangePosition && getDuration() > 0 && getWidth() > 0) {
                    long target = getCurrentPositionWhenPlaying() + (long) (dx / getWidth() * getDuration());
                    VideoPlayerManager.instance().seekTo(Math.max(0, Math.min(target, getDuration())));
                }
                return true;
            }
        });
        textureView.setOnTouchListener((v, event) -> detector.onTouchEvent(event));
    }

    private void clickStart() {
        if (mCurrentState == CURRENT_STATE_PLAYING) onVideoPause();
        else if (mCurrentState == CURRENT_STATE_PAUSE) onVideoResume();
        else startPlayLogic();
    }

    /** A drag wider than it is tall seeks; a tall one would change volume or brightness. */
    public void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        if (absDeltaX > absDeltaY) {
            mChangePosition = true;
        } else if (absDeltaY > absDeltaX) {
            mChangeVolume = true;
            mBrightness = true;
        }
    }

    public void touchDoubleUp(MotionEvent e) {
        if (mCurrentState == CURRENT_STATE_PLAYING) onVideoPause();
        else if (mCurrentState == CURRENT_STATE_PAUSE) onVideoResume();
    }

    public void onClickUiToggle(MotionEvent e) {
        // Only the start button is shown or hidden here; in GSYVideoPlayer, a tap shows or hides
        // the whole control layer, including the top and bottom bars.
        if (mStartButton != null) {
            setViewShowState(mStartButton, mStartButton.getVisibility() == VISIBLE ? INVISIBLE : VISIBLE);
        }
    }

    public void releaseVideos() {
        release();
    }

    public void showWifiDialog() {
        // Playback starts at once here; in GSYVideoPlayer, this first shows a dialog warning about
        // playing off Wi-Fi, and playback starts only when the user confirms.
        startPlayLogic();
    }

    public void setViewShowState(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        switch (state) {
            case CURRENT_STATE_PREPAREING:
                changeUiToPreparingShow();
                break;
            case CURRENT_STATE_PLAYING:
                changeUiToPlayingShow();
                break;
            case CURRENT_STATE_PAUSE:
                changeUiToPauseShow();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
            case CURRENT_STATE_ERROR:
                changeUiToCompleteShow();
                break;
            default:
                changeUiToNormal();
        }
    }

    public void changeUiToNormal() {
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        updateStartImage();
    }

    public void changeUiToPreparingShow() {
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, VISIBLE);
    }

    public void changeUiToPlayingShow() {
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
        updateStartImage();
    }

    public void changeUiToPauseShow() {
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        updateStartImage();
    }

    public void changeUiToCompleteShow() {
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        updateStartImage();
    }

    public void updateStartImage() {
        if (mStartButton instanceof ImageView) {
            ((ImageView) mStartButton).setImageResource(mCurrentState == CURRENT_STATE_PLAYING
                    ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }
    }

    public void onSurfaceAvailable(Surface surface) {
        mSurface = surface;
        VideoPlayerManager.instance().setDisplay(this, surface);
    }

    public void onSurfaceUpdated(Surface surface) {
    }

    public View getStartButton() {
        return mStartButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    /** The TextureView the video is drawn on; it reports its surface to the player. */
    private class RenderTextureView extends TextureView implements IGSYRenderView, TextureView.SurfaceTextureListener {
        RenderTextureView(Context context) {
            super(context);
            setSurfaceTextureListener(this);
        }

        @Override
        public View getRenderView() {
            return this;
        }

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            onSurfaceAvailable(new Surface(surface));
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            VideoPlayerManager.instance().setDisplay(StandardGSYVideoPlayer.this, null);
            mSurface = null;
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            onSurfaceUpdated(mSurface);
        }
    }
}
