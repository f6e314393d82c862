/*
 * Releases the vertical listener when the share dialog is dismissed. onRelease is called only
 * while ShareUtil's shared flag is true, and the flag is then reset, so a later dismissal does not
 * release again until the flag is set once more. Every index takes the same path.
 */
package com.dravator.basic.core.utils;

import android.content.DialogInterface;

public final class ShareDismissListener implements DialogInterface.OnDismissListener {
    public final int index;
    public final ShareUtil shareUtil;

    public ShareDismissListener(ShareUtil shareUtil, int index) {
        this.index = index;
        this.shareUtil = shareUtil;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (index) {
            case 1:
            case 2:
            case 3:
            default:
                ShareUtil shareUtil = this.shareUtil;
                ShareUtil.VerticalListener verticalListener = shareUtil.verticalListener;
                if (verticalListener != null) {
                    if (shareUtil.shared) {
                        verticalListener.onRelease();
                        shareUtil.shared = false;
                    }
                }
                return;
        }
    }
}
