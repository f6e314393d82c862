/*
 * Binds ShotService to the shared BaseDataManager setup and defines no extra requests.
 */
package com.dravator.basic.dao.manager;

import android.content.Context;

import com.dravator.basic.dao.services.ShotService;

public class ShotDataManager extends BaseDataManager<ShotService> {

    public ShotDataManager(Context context, Class<ShotService> tClass) {
        super(context, tClass);
    }
}
