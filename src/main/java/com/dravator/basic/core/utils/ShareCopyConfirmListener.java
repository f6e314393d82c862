/*
 * Holds everything a confirmed share needs until the user answers the dialog. Confirming passes
 * all of it to ShareUtil.shareItem, which shares the sheet entry at position and closes the sheet.
 * Cancelling or typing into the dialog does nothing.
 */
package com.dravator.basic.core.utils;

import android.app.Activity;

import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.xinhuasdk.widget.dialog.CommonDialog;

/** Leave-app confirmation of the share sheet: confirming shares to the chosen platform. */
public final class ShareCopyConfirmListener implements CommonDialog.OnDialogClickListener {
    public final ShareUtil shareUtil;
    public final int position;
    public final Activity activity;
    public final ShareInfo shareInfo;
    public final boolean popupFlag;

    public ShareCopyConfirmListener(ShareUtil shareUtil, int position, Activity activity, ShareInfo shareInfo, boolean popupFlag) {
        this.shareUtil = shareUtil;
        this.position = position;
        this.activity = activity;
        this.shareInfo = shareInfo;
        this.popupFlag = popupFlag;
    }

    @Override
    public void onConfirmClick() {
        // position indexes ShareUtil.shareBeans as the latest sheet built it, so the sheet must
        // not have been reopened in between.
        shareUtil.shareItem(position, activity, shareInfo, popupFlag);
    }

    @Override
    public void onCancelClick() {
    }

    @Override
    public void onContentInput(String content) {
    }
}
