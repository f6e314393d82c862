/*
 * Binds PracticeService to the shared BaseDataManager setup and adds no requests of its own.
 */
package com.dravator.basic.dao.manager;

import android.content.Context;

import com.dravator.basic.dao.services.PracticeService;

public class PracticeDataManager extends BaseDataManager<PracticeService> {

    public PracticeDataManager(Context context, Class<PracticeService> tClass) {
        super(context, tClass);
    }
}
