/*
 * Delivers site info to the caller's Function1. onNext passes the value through, and onError reads
 * the cached copy and passes that, so the callback runs on both success and failure. Completion
 * and the subscription handle are ignored.
 */
package com.dravator.basic.dao.utils;

import android.content.Context;

import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;

class SiteUtilSiteInfoObserver implements Observer<RequestSiteInfoResult> {
    public final Context appContext;
    public final Function1 function1;

    public SiteUtilSiteInfoObserver(Context context, Function1 function) {
        this.function1 = function;
        this.appContext = context;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(RequestSiteInfoResult siteInfo) {
        function1.invoke(siteInfo);
    }

    @Override
    public void onError(Throwable e) {
        // Reached only when the cached fallback in the stream has itself failed. The value read
        // again here goes to the callback as is, even if getSiteInfo returns null.
        LocalDataManager localDataManager = new LocalDataManager(appContext);
        RequestSiteInfoResult siteInfo = localDataManager.getSiteInfo();
        function1.invoke(siteInfo);
    }
}
