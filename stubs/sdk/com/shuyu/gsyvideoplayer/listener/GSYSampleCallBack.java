// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served here): only the members the app calls.
package com.shuyu.gsyvideoplayer.listener;

/** VideoAllCallBack that ignores every event; override the ones wanted. */
public class GSYSampleCallBack implements VideoAllCallBack {
    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
    }

    @Override
    public void onComplete(String url, Object... objects) {
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
    }

    @Override
    public void onPlayError(String url, Object... objects) {
    }

    @Override
    public void onClickResume(String url, Object... objects) {
    }
}
