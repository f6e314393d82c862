// Stand-in for XXPermissions: small helpers.
package com.hjq.permissions.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;

public final class PermissionUtils {
    private PermissionUtils() {
    }

    @SafeVarargs
    public static <T> ArrayList<T> asArrayList(T... array) {
        return new ArrayList<>(Arrays.asList(array));
    }

    public static boolean isActivityUnavailable(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static boolean areActivityIntent(Context context, Intent intent) {
        return intent != null && !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }
}
