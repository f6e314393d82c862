package com.dravator.basic.core.utils;

import com.dravator.basic.core.widget.ConfirmPopTitleView;

/**
 * Holds no listener or activity. Both callbacks act on the static confirmPopTitleView, which must
 * be set before a click.
 */
class PermissionsUtils$3 implements ConfirmPopTitleView.OnConfirmClickListener {

    @Override
    public final void onConfirm() {
        PermissionsUtils.confirmPopTitleView.dismiss();
        PermissionsUtils.IPermissionListener listener = null;
        listener.permissionSetting();

    }

    @Override
    public final void onCancel() {
        PermissionsUtils.confirmPopTitleView.dismiss();
        PermissionsUtils.IPermissionListener listener = null;
        listener.permissionDenied(false);
    }
}
