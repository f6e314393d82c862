// Stand-in for XXPermissions: the local-network permission.
package com.hjq.permissions.permission.dangerous;

import com.hjq.permissions.permission.base.IPermission;

public class AccessLocalNetworkPermission implements IPermission {
    public static final String PERMISSION_NAME = "android.permission.ACCESS_LOCAL_NETWORK";

    @Override
    public String getPermissionName() {
        return PERMISSION_NAME;
    }
}
