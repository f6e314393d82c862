package com.dravator.xinhuasdk.base.fragment;

import android.view.View;

class VBaseWebViewJsFragment$2 implements View.OnClickListener {
    public final VBaseWebViewJsFragment fragment;

    public VBaseWebViewJsFragment$2(VBaseWebViewJsFragment fragment) {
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
