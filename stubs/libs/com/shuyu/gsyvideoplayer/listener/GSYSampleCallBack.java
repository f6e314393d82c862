// Stand-in for GSYVideoPlayer: a VideoAllCallBack that ignores every event unless overridden.
package com.shuyu.gsyvideoplayer.listener;

/**
 * Covers only the five events declared here; GSYVideoPlayer's VideoAllCallBack has many more.
 */
public class GSYSampleCallBack implements VideoAllCallBack {
    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
    }

    @Override
    public void onPlayError(String url, Object... objects) {
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
    }
}
