/*
 * Binds PoliticsService to the shared BaseDataManager setup and adds no requests of its own.
 */
package com.dravator.basic.dao.manager;

import android.content.Context;

import com.dravator.basic.dao.services.PoliticsService;

public class PoliticDataManager extends BaseDataManager<PoliticsService> {

    public PoliticDataManager(Context context, Class<PoliticsService> tClass) {
        super(context, tClass);
    }
}
