/*
 * Dismisses the bottom sheet dialog held by the given ShareUtil when a view is clicked. Every
 * index value takes the same path, and nothing happens while that dialog field is null.
 */
package com.dravator.basic.core.utils;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final int index;
    public final ShareUtil shareUtil;

    public DialogDismissClickListener(ShareUtil shareUtil, int index) {
        this.index = index;
        this.shareUtil = shareUtil;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 1:
            case 2:
            case 3:
            default:
                AppCompatDialog appCompatDialog = shareUtil.bottomSheetDialog;
                if (appCompatDialog != null) {
                    appCompatDialog.dismiss();
                }
                break;
        }
    }
}
