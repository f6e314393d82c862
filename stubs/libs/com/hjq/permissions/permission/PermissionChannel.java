// Stand-in for XXPermissions: how a permission is asked for.
package com.hjq.permissions.permission;

public enum PermissionChannel {
    REQUEST_PERMISSIONS,
    START_ACTIVITY
}
