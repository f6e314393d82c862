package com.dravator.xinhuasdk.base.fragment;

import android.graphics.Color;
import android.view.View;
import android.webkit.WebChromeClient;

class VBaseWebViewFragment$2 extends WebChromeClient {
    public final VBaseWebViewFragment fragment;

    public VBaseWebViewFragment$2(VBaseWebViewFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
        VBaseWebViewFragment fragment = this.fragment;
        // Without the activity's content layout, the fullscreen view is never shown.
        if (fragment.contentLayout == null) {
            return;
        } else {
            // Only one custom view at a time: a second request is dismissed at once through its
            // own callback.
            if (fragment.customView != null) {
                callback.onCustomViewHidden();
                return;
            }

            fragment.customView = view;
            fragment.customViewCallback = callback;
            view.setVisibility(View.VISIBLE);
            fragment.customView.setBackgroundColor(Color.BLACK);
            // Laid over the whole activity content with MATCH_PARENT params on a black background.
            fragment.contentLayout.addView(fragment.customView, fragment.customViewParams);
        }
    }

    @Override
    public final void onHideCustomView() {
        super.onHideCustomView();
        VBaseWebViewFragment fragment = this.fragment;
        if (fragment.customView == null) {
            return;
        }
        else if(fragment.contentLayout == null){
            return;
        }
        else{
            // Callback exceptions are swallowed so the view is still removed and customView
            // cleared, which allows the next onShowCustomView.
            try {
                if (fragment.customViewCallback != null) {
                    fragment.customViewCallback.onCustomViewHidden();
                }
            } catch (Exception ignored) {
            }

            fragment.customView.setVisibility(View.GONE);
            fragment.contentLayout.removeView(fragment.customView);
            fragment.customView = null;
        }
    }
}
