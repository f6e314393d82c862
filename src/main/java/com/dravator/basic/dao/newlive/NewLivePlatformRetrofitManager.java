package com.dravator.basic.dao.newlive;

import android.text.TextUtils;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.AppConfigHas;
import com.dravator.basic.dao.AppConfigString;

import retrofit2.Retrofit;

/**
 * Retrofit for the new live platform: the app's Retrofit moved to the configured
 * "newLivePlatformUrl", or the app's own when none is configured.
 */
public class NewLivePlatformRetrofitManager {

    private static NewLivePlatformRetrofitManager instance;

    public final Retrofit retrofit;

    private NewLivePlatformRetrofitManager() {
        Retrofit base = RetrofitManager.getInstance().retrofit;
        String url = AppConfigHas.hasAppConfig("newLivePlatformUrl") ? AppConfigString.getAppConfigString("newLivePlatformUrl") : null;
        retrofit = TextUtils.isEmpty(url) ? base : base.newBuilder().baseUrl(url).build();
    }

    public static synchronized NewLivePlatformRetrofitManager getInstance() {
        if (instance == null) {
            instance = new NewLivePlatformRetrofitManager();
        }
        return instance;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
