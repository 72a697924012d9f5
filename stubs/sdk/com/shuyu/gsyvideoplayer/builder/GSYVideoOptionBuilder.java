// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served here): only the members the app calls.
package com.shuyu.gsyvideoplayer.builder;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * Collects the options of one playback and applies them to a player with build(). Rotation,
 * landscape lock and caching do not exist in this stand-in, so those setters change nothing.
 */
public class GSYVideoOptionBuilder {
    private String url;
    private String videoTitle = "";
    private boolean looping;
    private boolean isTouchWiget = true;
    private boolean showFullAnimation;
    private boolean startAfterPrepared = true;
    private String playTag = "";
    private int playPosition = -22;
    private VideoAllCallBack videoAllCallBack;

    public GSYVideoOptionBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public GSYVideoOptionBuilder setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
        return this;
    }

    public GSYVideoOptionBuilder setLooping(boolean looping) {
        this.looping = looping;
        return this;
    }

    public GSYVideoOptionBuilder setIsTouchWiget(boolean isTouchWiget) {
        this.isTouchWiget = isTouchWiget;
        return this;
    }

    public GSYVideoOptionBuilder setShowFullAnimation(boolean showFullAnimation) {
        this.showFullAnimation = showFullAnimation;
        return this;
    }

    public GSYVideoOptionBuilder setStartAfterPrepared(boolean startAfterPrepared) {
        this.startAfterPrepared = startAfterPrepared;
        return this;
    }

    public GSYVideoOptionBuilder setPlayTag(String playTag) {
        this.playTag = playTag;
        return this;
    }

    public GSYVideoOptionBuilder setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
        return this;
    }

    public GSYVideoOptionBuilder setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        this.videoAllCallBack = videoAllCallBack;
        return this;
    }

    public GSYVideoOptionBuilder setCacheWithPlay(boolean cacheWithPlay) {
        return this;
    }

    public GSYVideoOptionBuilder setRotateViewAuto(boolean rotateViewAuto) {
        return this;
    }

    public GSYVideoOptionBuilder setLockLand(boolean lockLand) {
        return this;
    }

    /**
     * The argument is ignored here; in GSYVideoPlayer, true adds a lock button in full screen that
     * blocks the touch controls while locked.
     */
    public GSYVideoOptionBuilder setNeedLockFull(boolean needLockFull) {
        return this;
    }

    public void build(GSYBaseVideoPlayer player) {
        player.mLooping = looping;
        player.mIsTouchWiget = isTouchWiget;
        player.mShowFullAnimation = showFullAnimation;
        player.mStartAfterPrepared = startAfterPrepared;
        player.mPlayTag = playTag;
        player.mPlayPosition = playPosition;
        player.mVideoAllCallBack = videoAllCallBack;
        player.setUp(url, false, videoTitle);
    }
}
