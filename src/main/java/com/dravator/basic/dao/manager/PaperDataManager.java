/*
 * Binds PaperService to the shared BaseDataManager setup and defines no extra requests.
 */
package com.dravator.basic.dao.manager;

import android.content.Context;

import com.dravator.basic.dao.services.PaperService;

public class PaperDataManager extends BaseDataManager<PaperService> {

    public PaperDataManager(Context context, Class<PaperService> tClass) {
        super(context, tClass);
    }
}
