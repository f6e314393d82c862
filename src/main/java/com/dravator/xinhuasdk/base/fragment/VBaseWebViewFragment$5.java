package com.dravator.xinhuasdk.base.fragment;

import android.view.View;
import android.view.animation.Animation;

class VBaseWebViewFragment$5 implements Animation.AnimationListener {
    public final VBaseWebViewFragment fragment;

    public VBaseWebViewFragment$5(VBaseWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        VBaseWebViewFragment fragment = this.fragment;

        // Shown at the start, so the slide-in is visible while it plays. The out listener hides it
        // again when that animation ends.
        fragment.bottomView.setVisibility(View.VISIBLE);

    }

    @Override
    public final void onAnimationEnd(Animation animation) {

    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }
}
