/*
 * Data manager whose Retrofit service is BurstService, built by BaseDataManager from the given
 * class.
 */
package com.dravator.basic.dao.manager;

import android.content.Context;

import com.dravator.basic.dao.services.BurstService;

public class BurstDataManager extends BaseDataManager<BurstService> {

    public BurstDataManager(Context context, Class<BurstService> claz) {
        super(context, claz);
    }


}
