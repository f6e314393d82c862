/*
 * Routes a dialog button click to one of two static handlers chosen by the kind fixed at
 * construction, so one listener class serves both the URL fragment's dialog and the location
 * helper's dialog.
 */
package com.dravator.basic.main.fragment;

import android.content.DialogInterface;

import net.dravator.miniprogram.LocationHelper;

/**
 * 对话框点击，按 kind 分派：
 * kind=0: UrlFragment.dismissDialog(dialog, which)
 * 其他: LocationHelper.ignoreDialogClick(dialog, which)
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;

    public DialogClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only 0 is tested, so any other value, such as 1 or -1, goes to the location handler.
        switch (kind) {
            case 0:
                UrlFragment.dismissDialog(dialog, which);
                break;
            default:
                LocationHelper.ignoreDialogClick(dialog, which);
                break;
        }
    }
}
