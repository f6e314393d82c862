/*
 * Base for the data managers: keeps the application context and, when given a service interface,
 * creates its Retrofit implementation from the shared RetrofitManager instance.
 */
package com.dravator.basic.dao.manager;

import android.content.Context;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.http.dac.IDacConfig;

public abstract class BaseDataManager<Service> implements IDacConfig {
    public final Context context;
    public Service service;

    public BaseDataManager(Context context, Class<Service> claz) {
        // Taking the application context means a long-lived manager never holds an Activity alive.
        this.context = context.getApplicationContext();
        this.service = RetrofitManager.getInstance().retrofit.create(claz);
    }

    /**
     * Leaves service null, for managers that work only locally.
     */
    public BaseDataManager(Context context) {
        this.context = context.getApplicationContext();
    }


}
