// Stand-in for XXPermissions: one Android permission.
package com.hjq.permissions.permission.base;

import android.content.Context;

public interface IPermission {
    String getPermissionName();

    default boolean isGrantedPermission(Context context) {
        return context.checkSelfPermission(getPermissionName()) == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }
}
