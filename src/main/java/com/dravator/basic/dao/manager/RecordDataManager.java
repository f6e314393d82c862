/*
 * Binds RecordService to the shared BaseDataManager setup and defines no extra requests.
 */
package com.dravator.basic.dao.manager;

import android.content.Context;

import com.dravator.basic.dao.services.RecordService;

public class RecordDataManager extends BaseDataManager<RecordService> {

    public RecordDataManager(Context context, Class<RecordService> tClass) {
        super(context, tClass);
    }
}
