/*
 * Wraps Android runtime-permission handling: checkPermissionsAndPrompt inspects the current grant
 * state and, for the first denied permission that warrants it, shows a ConfirmPopTitleView whose
 * buttons route to the app's system settings page or report denial. The
 * requestPermissionsWithDialog and requestStoragePermission methods show an explanatory
 * PermissionApplyInformDialog and hand the RxPermissions result to ActionClickListener. The caller
 * learns each outcome through IPermissionListener. The popups and their button listeners share the
 * static confirmPopTitleView field, so the listener callbacks dismiss whatever popup that field
 * holds when they run.
 */
package com.dravator.basic.core.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dravator.basic.common.utils.HToast;
import com.dravator.basic.common.utils.SPUtils;
import com.dravator.basic.common.utils.Utils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.js.ActionClickListener;
import com.dravator.basic.core.widget.ConfirmPopTitleView;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.luck.picture.lib.dialog.PermissionApplyInformDialog;

/**
 * 对权限处理的一个简单封装
 *
 */
public class PermissionsUtils {

    /**
     * Holds the most recently created prompt popup. It is static, so it outlives a single call and
     * is read by later calls and by the nested listeners to dismiss it.
     */
    public static ConfirmPopTitleView confirmPopTitleView;

    /**
     * 判断权限集合
     *
     * @param permissions 不确定长度权限
     */
    public static void checkPermissionsAndPrompt(Activity activity, String permissionInstructions, IPermissionListener listener, String... permissions) {
        // Label for the popup's negative button. As written, it is set to 取消 on every call.
        String negativeText = null;
        if (TextUtils.isEmpty(null)) {
            negativeText = "取消";
        }
        String permissionName = null;
        boolean allGranted = true;

        // Stops at the first denied permission that opens a popup, so any later permissions in the
        // varargs are not examined on that call.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                // Storage permissions are checked before the rationale test, so a denied storage
                // permission always leads to the settings popup, whether or not Android would show
                // a rationale.
                if (permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE) || permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    permissionName = "存储";
                    if (TextUtils.isEmpty(permissionInstructions)) {
                        permissionInstructions = "存储";
                    }
                    // Formats core_permission_content with the app label, the permission's display
                    // name and the instructions. Empty instructions fall back to the display name.
                    String prompt = Utils.getApp().getString(R.string.core_permission_content, getAppName(activity), permissionName, permissionInstructions);
                    confirmPopTitleView = new ConfirmPopTitleView(activity, permissionName + "权限申请", prompt, negativeText, new StoragePromptListener(listener, activity));
                    if (!confirmPopTitleView.isShowing()) {
                        confirmPopTitleView.showPopupWindow();
                    }
                    return;
                }
                // Android returns false here both when the permission was never requested and when
                // it was denied with "don't ask again". Either case leads to the settings prompt.
                // For example, a denied CAMERA permission gives a popup titled 相机权限申请.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    if (permission.equals(Manifest.permission.READ_PHONE_STATE)) {
                        permissionName = "手机状态";
                    } else if (permission.equals(Manifest.permission.CALL_PHONE)) {
                        permissionName = "拨打电话";
                    } else if (permission.equals(Manifest.permission.ACCESS_COARSE_LOCATION) || permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        permissionName = "定位";
                    } else if (permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE) || permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        permissionName = "存储";
                    } else if (permission.equals(Manifest.permission.CAMERA)) {
                        permissionName = "相机";
                    } else if (permission.equals(Manifest.permission.RECORD_AUDIO)) {
                        permissionName = "麦克风";
                    } else {
                        permissionName = "";
                    }
                    // The instructions are filled from the first prompted permission only, because
                    // the method returns right after the popup is shown.
                    if (TextUtils.isEmpty(permissionInstructions)) {
                        permissionInstructions = permissionName;
                    }
                    String prompt = Utils.getApp().getString(R.string.core_permission_content, getAppName(activity), permissionName, permissionInstructions);
                    confirmPopTitleView = new ConfirmPopTitleView(activity, permissionName + "权限申请", prompt, negativeText, new DeniedPromptListener(listener, activity));
                    if (!confirmPopTitleView.isShowing()) {
                        confirmPopTitleView.showPopupWindow();
                    }
                    return;
                }
            }
        }
        // The loop finished without a popup, so either every permission was granted or each denied
        // one was rationale-eligible.
        if (allGranted) {
            listener.permissionGranted();
            return;
        }
        // Reports a denial only when no popup is currently showing. This check uses the static
        // field, so a popup still open from an earlier call also suppresses this callback.
        if (confirmPopTitleView == null || !confirmPopTitleView.isShowing()) {
            listener.permissionDenied(false);
        }
    }

    /**
     * 获取应用程序名称
     */
    public static String getAppName(Activity activity) {
        // Resolves the label through the application's labelRes from PackageInfo. It returns null
        // if the package lookup throws NameNotFoundException.
        String name = null;
        PackageManager packageManager = activity.getPackageManager();
        try {
            name = activity.getResources().getString(packageManager.getPackageInfo(activity.getPackageName(), 0).applicationInfo.labelRes);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return name;
    }

    /**
     * Shows the inform dialog first, then requests the permissions. ActionClickListener receives
     * the dialog, the listener and the mode value 2 to handle the grant result.
     */
    public static void requestPermissionsWithDialog(String title, String prompt, FragmentActivity activity, String permissionName, IPermissionListener listener, String... permissions) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        PermissionApplyInformDialog permissionApplyInformDialog = new PermissionApplyInformDialog(activity, title, prompt);
        permissionApplyInformDialog.show();
        rxPermissions.request(permissions)
                .subscribe(new ActionClickListener(permissionApplyInformDialog, listener, activity, permissionName, permissions, 2));
    }


    /**
     * Same flow as requestPermissionsWithDialog, but the dialog text is fixed to the storage
     * message from ConfigUtils and the mode value is 1.
     */
    public static void requestStoragePermission(BaseActivity activity, String permissionName, IPermissionListener listener,String... permissions) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        PermissionApplyInformDialog permissionApplyInformDialog = new PermissionApplyInformDialog(activity, "申请存储权限", ConfigUtils.getStoragePermissionMessage());
        permissionApplyInformDialog.show();
        rxPermissions.request(permissions)
                .subscribe(new ActionClickListener(permissionApplyInformDialog, listener, activity, permissionName, permissions, 1));
    }

    /**
     * 检查是否有悬浮框权限
     */
    public static boolean checkFloatWindowPermission(Context context) {
        // Without overlay permission, opens the system overlay settings for this package and
        // returns false. The user must grant it and call again.
        if (!Settings.canDrawOverlays(Utils.getApp())) {
            context.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + Utils.getApp().getPackageName())));
            return false;
        }
        // Returns true only when the overlay is allowed and the SMALL_VIDEO_SWITCH preference is
        // false or unset.
        if (!SPUtils.getBoolean(Utils.getApp(), "SMALL_VIDEO_SWITCH")) {
            return true;
        }
        // When the switch is on, shows a toast and routes to the settings activity instead,
        // returning false.
        HToast.show(context.getString(R.string.start_float_video));
        ARouter.getInstance().build("/me/activity/SettingActivity").navigation();
        return false;
    }

    /**
     * Callback for the prompt flows. permissionSetting has an empty default, so implementers need
     * only the first two methods. Every permissionDenied call in this class passes false.
     */
    public interface IPermissionListener {

        /**
         *  权限通过
         */
        void permissionGranted();

        /**
         *  权限被拒绝
         */
        void permissionDenied(boolean permanentlyDenied);

        /**
         *  进入权限设置界面
         */
        default void permissionSetting() {

        }

    }

    /**
     * Button handler for the storage popup. Confirm opens the app-details settings screen and then
     * notifies permissionSetting. Cancel reports a denial.
     */
    static class StoragePromptListener implements ConfirmPopTitleView.OnConfirmClickListener {
        public final PermissionsUtils.IPermissionListener listener;
        public final Activity activity;

        public StoragePromptListener(PermissionsUtils.IPermissionListener listener, Activity activity) {
            this.listener = listener;
            this.activity = activity;
        }

        @Override
        public final void onConfirm() {
            // Dismisses the popup currently held in the static field, which is the one built with
            // this listener unless a later check has replaced it.
            PermissionsUtils.confirmPopTitleView.dismiss();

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

    /**
     * Button handler for the non-storage settings popup. Unlike StoragePromptListener, it notifies
     * permissionSetting before starting the settings activity.
     */
    static class DeniedPromptListener implements ConfirmPopTitleView.OnConfirmClickListener {
        public final PermissionsUtils.IPermissionListener listener;
        public final Activity activity;

        public DeniedPromptListener(PermissionsUtils.IPermissionListener listener, Activity activity) {
            this.listener = listener;
            this.activity = activity;
        }

        @Override
        public final void onConfirm() {
            PermissionsUtils.confirmPopTitleView.dismiss();

            this.listener.permissionSetting();

            // The package: URI makes ACTION_APPLICATION_DETAILS_SETTINGS open this app's own
            // details page.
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

    static class NullListenerPromptListener implements ConfirmPopTitleView.OnConfirmClickListener {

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
}
