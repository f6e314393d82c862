package com.dravator.xinhuasdk.base.fragment;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

/**
 * Player callbacks. Completion and error both detach the player from the web view, so the next
 * playVideo call adds it again.
 */
class HBaseX5WebViewJsFragment$3 extends GSYSampleCallBack {
    public final HBaseX5WebViewJsFragment fragment;

    public HBaseX5WebViewJsFragment$3(HBaseX5WebViewJsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAutoComplete(String url, Object... objects) {
        super.onAutoComplete(url, objects);
        // Fullscreen is left before the release below.
        if (this.fragment.videoPlayer.isIfCurrentIsFullscreen()) {
            this.fragment.videoPlayer.onBackFullscreen();
        }

        // Videos are released only if the manager still holds this fragment's tag, so another
        // tag's playback is not ended.
        if (GSYVideoManager.instance().getPlayTag().equals(TextUtils.isEmpty(this.fragment.playTag) ? "defultX5WapPlayTag" : this.fragment.playTag)) {
            GSYVideoManager.releaseAllVideos();
        }

        //如果父视图是一个ViewGroup
        if (this.fragment.videoPlayer.getParent() instanceof ViewGroup) {
            this.fragment.webView.removeView(this.fragment.videoPlayer);
        }
    }

    @Override
    public final void onPlayError(String url, Object... objects) {
        super.onPlayError(url, objects);
        //如果父视图是一个ViewGroup
        if (this.fragment.videoPlayer.getParent() instanceof ViewGroup) {
            this.fragment.webView.removeView(this.fragment.videoPlayer);
        }
    }
}
