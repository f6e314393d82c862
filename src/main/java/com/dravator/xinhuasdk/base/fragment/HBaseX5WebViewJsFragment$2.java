package com.dravator.xinhuasdk.base.fragment;

import android.view.View;

class HBaseX5WebViewJsFragment$2 implements View.OnClickListener {
    public final HBaseX5WebViewJsFragment fragment;

    public HBaseX5WebViewJsFragment$2(HBaseX5WebViewJsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Tapping the cover's play button starts playback with the same Wi-Fi check used for autoplay.
     */
    @Override
    public final void onClick(View view) {
        this.fragment.videoPlayer.startPlayLogicJudgeWifi();
    }
}
