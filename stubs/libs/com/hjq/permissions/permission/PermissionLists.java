// Stand-in for XXPermissions: the permissions the app asks for.
package com.hjq.permissions.permission;

import android.Manifest;

import com.hjq.permissions.permission.base.IPermission;

import java.util.HashMap;
import java.util.Map;

public final class PermissionLists {
    private PermissionLists() {
    }

    public static final Map<String, IPermission> PERMISSION_CACHE = new HashMap<>();

    public static IPermission getCachePermission(String permissionName) {
        return PERMISSION_CACHE.get(permissionName);
    }

    private static IPermission of(String name) {
        IPermission permission = PERMISSION_CACHE.get(name);
        if (permission == null) {
            permission = () -> name;
            PERMISSION_CACHE.put(name, permission);
        }
        return permission;
    }

    public static IPermission getCameraPermission() {
        return of(Manifest.permission.CAMERA);
    }

    public static IPermission getAccessCoarseLocationPermission() {
        return of(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static IPermission getAccessFineLocationPermission() {
        return of(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public static IPermission getRecordAudioPermission() {
        return of(Manifest.permission.RECORD_AUDIO);
    }
}
