// Stand-in for XXPermissions: intents that open the app's permission settings.
package com.hjq.permissions.tools;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.ArrayList;

public final class PermissionSettingPage {
    private PermissionSettingPage() {
    }

    public static ArrayList<Intent> getCommonPermissionSettingIntent(Context context) {
        ArrayList<Intent> intents = new ArrayList<>();
        intents.add(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null)));
        return intents;
    }

    public static Intent getAndroidSettingIntent() {
        return new Intent(Settings.ACTION_SETTINGS);
    }
}
