/*
 * Binds TxLiveService to the shared BaseDataManager setup and defines no extra requests.
 */
package com.dravator.basic.dao.manager;

import android.content.Context;

import com.dravator.basic.dao.services.TxLiveService;

public class TxLiveDataManager extends BaseDataManager<TxLiveService> {


    public TxLiveDataManager(Context context, Class<TxLiveService> tClass) {
        super(context, tClass);
    }
}
