// Stand-in for XXPermissions: grant checks.
package com.hjq.permissions.tools;

import android.content.Context;

import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

public final class PermissionApi {
    private PermissionApi() {
    }

    public static boolean isGrantedPermissions(Context context, List<IPermission> permissions) {
        for (IPermission permission : permissions) {
            if (!permission.isGrantedPermission(context)) return false;
        }
        return true;
    }
}
