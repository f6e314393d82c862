package com.dravator.basic.common.http.jx;

import com.dravator.basic.common.http.RetrofitManager;

import retrofit2.Retrofit;

/**
 * Retrofit for the site APIs of sites that don't use the default API; served by the app's one server setting.
 */
public class JXSiteRetrofitManager {

    private static volatile JXSiteRetrofitManager instance;

    public final Retrofit retrofit;

    public static JXSiteRetrofitManager getInstance() {
        if (instance == null) {
            synchronized (JXSiteRetrofitManager.class) {
                if (instance == null) {
                    instance = new JXSiteRetrofitManager();
                }
            }
        }
        return instance;
    }

    private JXSiteRetrofitManager() {
        retrofit = RetrofitManager.getInstance().retrofit;
    }
}
