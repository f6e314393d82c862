/*
 * Replaces any error in the site-info stream with the copy stored by LocalDataManager, so
 * subscribers receive cached site info instead of the failure. The throwable itself is ignored.
 */
package com.dravator.basic.dao.utils;

import android.content.Context;

import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

class SiteUtilCachedSiteInfoFallback implements Function<Throwable, Observable<? extends RequestSiteInfoResult>> {
    public final Context appContext;

    public SiteUtilCachedSiteInfoFallback(Context context) {
        this.appContext = context;
    }

    @Override
    public Observable<? extends RequestSiteInfoResult> apply(Throwable throwable) throws Exception {
        LocalDataManager localDataManager = new LocalDataManager(this.appContext);
        RequestSiteInfoResult siteInfo = localDataManager.getSiteInfo();
        // RxJava 2's Observable.just rejects null, so if getSiteInfo returns null, this fallback
        // fails as well and the subscriber's onError runs.
        return Observable.just(siteInfo);
    }
}
