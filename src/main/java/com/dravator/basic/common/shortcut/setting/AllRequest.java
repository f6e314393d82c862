package com.dravator.basic.common.shortcut.setting;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the system screen where the app's shortcut and background-start permissions are granted:
 * MIUI's permission editor on Xiaomi devices, else the app's details screen. Throws when the
 * device has no such screen.
 */
public class AllRequest implements SettingRequest {
    private final Context context;

    public AllRequest(Context context) {
        this.context = context;
    }

    public void start() {
        Intent intent;
        if (ShortcutPermission.manufacturer.contains("xiaomi")) {
            intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.putExtra("extra_pkgname", context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void request() {
        start();
    }
}
