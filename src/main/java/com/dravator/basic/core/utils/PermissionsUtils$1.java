package com.dravator.basic.core.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.dravator.basic.core.widget.ConfirmPopTitleView;

/**
 * Listener for the storage prompt. Confirm opens this app's details page in system settings and
 * then reports permissionSetting. Cancel reports permissionDenied(false).
 */
class PermissionsUtils$1 implements ConfirmPopTitleView.OnConfirmClickListener {
    public final PermissionsUtils.IPermissionListener listener;
    public final Activity activity;

    public PermissionsUtils$1(PermissionsUtils.IPermissionListener listener, Activity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        PermissionsUtils.confirmPopTitleView.dismiss();

        // The details settings screen expects a "package:" URI that names the app.
        Uri packageURI = Uri.parse("package:" + this.activity.getPackageName());
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
        this.activity.startActivity(intent);

        this.listener.permissionSetting();
    }

    @Override
    public final void onCancel() {
        PermissionsUtils.confirmPopTitleView.dismiss();
        this.listener.permissionDenied(false);

    }
}
