/*
 * Serves string and integer resources of this module through the ConfigService interface, which
 * the router finds under its path; init must run first, since every getter reads from the context
 * it stores.
 */
package com.dravator.basic.dao.appConfig;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.service.ConfigService;
import com.dravator.basic.dao.R;

/**
 * The project's configuration texts and values, from this module's resources.
 */
@Route(path = "/dao/ConfigService")
public class ConfigServiceImpl implements ConfigService {

    private Context context;

    @Override
    public void init(Context context) {
        // The application context outlives any Activity passed in, so holding it here keeps no
        // screen alive.
        this.context = context.getApplicationContext();
    }

    @Override
    public String getLocationPermissionRationale() {
        return context.getString(R.string.dao_location_permission_rationale);
    }

    @Override
    public String getStoragePermissionRationale() {
        return context.getString(R.string.dao_storage_permission_rationale);
    }

    @Override
    public int getSiteJsonRequestTimeoutTime() {
        return context.getResources().getInteger(R.integer.dao_site_json_request_timeout);
    }
}
