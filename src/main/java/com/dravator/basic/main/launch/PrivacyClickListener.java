/*
 * Handles the four clickable parts of a PrivacyView, with mode choosing the action. Mode 0 reports
 * agreement to the view's OnPrivacyListener and mode 1 reports rejection. Mode 2 opens the
 * agreement URL and any other value opens the privacy URL. Listener and URLs are read from the
 * view at click time, so values set after construction are used.
 */
package com.dravator.basic.main.launch;

import android.text.TextUtils;
import android.view.View;

import com.dravator.basic.common.utils.FastClickUtil;

public final class PrivacyClickListener implements View.OnClickListener {
    public final int mode;
    public final PrivacyView view;

    public PrivacyClickListener(PrivacyView privacyView, int i) {
        mode = i;
        view = privacyView;
    }

    @Override
    public final void onClick(View view) {
        PrivacyView privacyView2;
        String str;
        switch (mode) {
            case 0:
                PrivacyView privacyView = this.view;
                PrivacyView.OnPrivacyListener onPrivacyListener3 = privacyView.listener;
                // With no listener registered, the button does nothing.
                if (onPrivacyListener3 == null) {
                    return;
                }
                onPrivacyListener3.onAgree();
                return;
            case 1:
                PrivacyView privacyView3 = this.view;
                PrivacyView.OnPrivacyListener onPrivacyListener4 = privacyView3.listener;
                if (onPrivacyListener4 == null) {
                    return;
                }
                onPrivacyListener4.onReject();
                return;
            case 2:
                privacyView2 = this.view;
                privacyView2.getClass();
                // The link opens only when FastClickUtil.isFastClick() returns false and the URL
                // is non-empty. agreementUrl stays null until PrivacyUrlCallback fills it, so taps
                // before then are ignored.
                if (!FastClickUtil.isFastClick() && (str = privacyView2.agreementUrl) != null && !TextUtils.isEmpty(str)) {
                    privacyView2.openUrl(privacyView2.agreementUrl);
                    return;
                }
                return;
            default:
                privacyView2 = this.view;
                privacyView2.getClass();
                if (!FastClickUtil.isFastClick() && (str = privacyView2.privacyUrl) != null && !TextUtils.isEmpty(str)) {
                    privacyView2.openUrl(privacyView2.privacyUrl);
                    return;
                }
                return;
        }
    }
}
