/*
 * Handles the confirm button of a dialog before a web view request. It closes the dialog first. If
 * the fragment is no longer attached, it reports false through the callback. Otherwise it records
 * the url in WebViewUtil's trusted schemes and asks for location permission, passing on the
 * confirm action and the callback.
 */
package com.dravator.basic.core.utils;

import android.content.DialogInterface;

import com.dravator.basic.core.base.BaseFragmentKt;

import kotlin.jvm.functions.Function0;

public final class WebViewConfirmListener implements DialogInterface.OnClickListener {
     public final BaseFragmentKt fragment;
     public final CarouselCallbackHandler callback;
     public final String url;
     public final Function0 onConfirm;

     public WebViewConfirmListener(BaseFragmentKt fragment, CarouselCallbackHandler callback, String url, Function0 onConfirm) {
        this.fragment = fragment;
        this.callback = callback;
        this.url = url;
        this.onConfirm = onConfirm;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        BaseFragmentKt fragment = this.fragment;
        // A detached fragment can't request permissions, so the callback gets false and the url is
        // not recorded.
        if (!fragment.isAdded()) {
            callback.invoke(false);
        } else {
             WebViewUtil.trustedSchemes.add(url);
             WebViewUtil.Companion.requestLocationPermission(fragment, onConfirm, this.callback);
        }
    }
}
