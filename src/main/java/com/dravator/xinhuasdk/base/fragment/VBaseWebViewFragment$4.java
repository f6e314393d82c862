package com.dravator.xinhuasdk.base.fragment;

import android.view.View;
import android.view.animation.Animation;

class VBaseWebViewFragment$4 implements Animation.AnimationListener {
    public final VBaseWebViewFragment fragment;

    public VBaseWebViewFragment$4(VBaseWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationStart(Animation animation) {

    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Hidden only at the end, so the slide-out stays visible while it plays.
        fragment.bottomView.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }
}
