/*
 * Data manager whose Retrofit service is ALService, created through BaseDataManager's two-argument
 * constructor.
 */
package com.dravator.basic.dao.manager;

import android.content.Context;

import com.dravator.basic.dao.services.ALService;

public class ALLiveDataManager extends BaseDataManager<ALService> {
    public ALLiveDataManager(Context context, Class<ALService> claz) {
        super(context, claz);
    }
}
