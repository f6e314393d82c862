/*
 * Binds MaterialService to the shared BaseDataManager setup and adds no requests of its own.
 */
package com.dravator.basic.dao.manager;

import android.content.Context;

import com.dravator.basic.dao.services.MaterialService;

public class MaterialDataManager extends BaseDataManager<MaterialService> {

    public MaterialDataManager(Context context, Class<MaterialService> tClass) {
        super(context, tClass);
    }
}
