/*
 * A GSY video player built on the discover_video_cover layout. It keeps the thumbnail cover up
 * until a surface draws, shows the loading view as playback starts, and hides that view once
 * playing. Visibility changes go through setViewShowState, which drops any request to hide the
 * thumbnail layout, so the surface callbacks hide it with setVisibility directly. showWifiDialog
 * starts playback instead of asking. An OkHttpClient and a proxy cache server are each created on
 * the first getter call and then reused.
 */
package com.ui.view.video;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;

import com.danikula.videocache.HttpProxyCacheServer;

import com.shuyu.gsyvideoplayer.cache.ProxyCacheManager;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.ui.view.R;

import http.RequestInterceptor;

import java.util.concurrent.TimeUnit;

import moe.codeest.enviews.ENDownloadView;

import okhttp3.OkHttpClient;

public class AnchorHomeVideo extends StandardGSYVideoPlayer {
    /**
     * Stays null until getClient builds it once; later calls return the same instance.
     */
    public OkHttpClient client = null;
    public HttpProxyCacheServer proxy;

    public AnchorHomeVideo(Context context) {
        super(context);
    }

    public AnchorHomeVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private OkHttpClient getClient() {
        if (client == null) {
            // Uses a 20 s connect timeout, 30 s read and write timeouts, retry on connection
            // failure, and RequestInterceptor on every request.
            client = new OkHttpClient.Builder()
                    .addInterceptor(new RequestInterceptor())
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
            .build();
        }
        return client;
    }

    private HttpProxyCacheServer getProxy() {
        // Fetched from ProxyCacheManager with mContext on the first call, then cached in the
        // field.
        return proxy == null ? (proxy = ProxyCacheManager.getProxy(mContext, null)) : proxy;
    }

    @Override
    public int getLayoutId() {
        return R.layout.discover_video_cover;
    }

    @Override
    public final void changeUiToNormal() {
        // The normal state shows the loading view rather than hiding it.
        setViewShowState(mLoadingProgressBar, VISIBLE);
    }

    @Override
    public final void showWifiDialog() {
        // Skips the dialog and plays at once.
        startPlayLogic();
    }

    @Override
    public final void setViewShowState(View view, int visibility) {
        // Hide requests for the thumbnail layout are dropped so the cover survives state changes;
        // making it visible still goes through.
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            return;
        }
        super.setViewShowState(view, visibility);
    }

    @Override
    public final void init(Context context) {
        super.init(context);
        // The cover is forced visible after base init only when the state is -1, 0 or 7.
        if (mThumbImageViewLayout != null && (mCurrentState == -1 || mCurrentState == 0
                || mCurrentState == 7)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }
    }

    @Override
    public final void onClickUiToggle(MotionEvent e) {
        // A tap toggles only the start button between visible and invisible; other controls stay
        // as they are, and nothing happens once mStartButton is null.
        if (mStartButton != null) {
            if (mStartButton.getVisibility() == VISIBLE) {
                setViewShowState(mStartButton, INVISIBLE);
            } else {
                setViewShowState(mStartButton, VISIBLE);
            }
        }
    }

    @Override
    public final void startPlayLogic() {
        // The loading view is shown before the base logic runs, so it is visible while the player
        // prepares.
        setViewShowState(mLoadingProgressBar, VISIBLE);
        super.startPlayLogic();
    }

    @Override
    public final void changeUiToPlayingShow() {
        Debuger.printfLog("changeUiToPlayingShow");
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        // Reset returns the download view to its initial state before it is shown again.
        if (mLoadingProgressBar instanceof ENDownloadView) {
            ((ENDownloadView) mLoadingProgressBar).reset();
        }
        updateStartImage();
    }

    @Override
    public final void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        // Once the surface updates, the cover is hidden with setVisibility directly, because
        // setViewShowState would ignore the request.
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }

    @Override
    public final void onSurfaceAvailable(Surface surface) {
        super.onSurfaceAvailable(surface);
        // When the render type is 0 the cover stays until onSurfaceUpdated hides it.
        if (GSYVideoType.getRenderType() != 0 && mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }

    @Override
    public final void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        super.cloneParams(from, to);
        // Both players must be AnchorHomeVideo or the casts throw; mShowFullAnimation is carried
        // over to the target.
        AnchorHomeVideo sf = (AnchorHomeVideo) from;
        AnchorHomeVideo st = (AnchorHomeVideo) to;
        st.mShowFullAnimation = sf.mShowFullAnimation;
    }

    @Override
    public final GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        AnchorHomeVideo videoPlayer = (AnchorHomeVideo) super.showSmallVideo(size, actionBar, statusBar);
        //如果你想去掉也可以直接这个
        videoPlayer.mStartButton.setVisibility(View.GONE);
        // Nulling the button makes onClickUiToggle skip toggling in the small window.
        videoPlayer.mStartButton = null;
        return videoPlayer;
    }

    @Override
    public final GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        GSYBaseVideoPlayer gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        AnchorHomeVideo videoPlayer = (AnchorHomeVideo) gsyBaseVideoPlayer;
        return gsyBaseVideoPlayer;
    }
}
