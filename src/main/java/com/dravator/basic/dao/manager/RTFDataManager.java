/*
 * Binds RTFService to the shared BaseDataManager setup and defines no extra requests.
 */
package com.dravator.basic.dao.manager;

import android.content.Context;

import com.dravator.basic.dao.services.RTFService;

public class RTFDataManager extends BaseDataManager<RTFService> {

    public RTFDataManager(Context context, Class<RTFService> tClass) {
        super(context, tClass);
    }
}
