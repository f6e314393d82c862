package com.dravator.basic.core.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.dravator.basic.core.widget.ConfirmPopTitleView;

/**
 * Listener for the non-storage prompt. It acts like the storage listener, except that confirm
 * reports permissionSetting before starting the settings screen.
 */
class PermissionsUtils$2 implements ConfirmPopTitleView.OnConfirmClickListener {
    public final PermissionsUtils.IPermissionListener listener;
    public final Activity activity;

    public PermissionsUtils$2(PermissionsUtils.IPermissionListener listener, Activity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        // Reads the shared static dialog when clicked, like the storage listener does.
        PermissionsUtils.confirmPopTitleView.dismiss();

        this.listener.permissionSetting();

        Uri packageURI = Uri.parse("package:" + this.activity.getPackageName());
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
        this.activity.startActivity(intent);

    }

    @Override
    public final void onCancel() {
        PermissionsUtils.confirmPopTitleView.dismiss();
        this.listener.permissionDenied(false);

    }
}
