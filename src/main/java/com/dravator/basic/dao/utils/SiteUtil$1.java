package com.dravator.basic.dao.utils;

import android.content.Context;

import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;

/**
 * Final subscriber for requestSiteInfo. Both paths hand function1 a value, so callers never
 * receive an error.
 */
class SiteUtil$1 implements Observer<RequestSiteInfoResult> {
    public final Context val$appContext;
    public final Function1 val$function1;

    public SiteUtil$1(Context context, Function1 function) {
        this.val$function1 = function;
        this.val$appContext = context;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(RequestSiteInfoResult baseBean) {
        val$function1.invoke(baseBean);
    }

    /**
     * This is reached only when the fallback in fetchSiteInfoObservable itself fails. It reads the
     * cache again and passes whatever getSiteInfo returns, including null, to function1.
     */
    @Override
    public void onError(Throwable e) {
        LocalDataManager localDataManager = new LocalDataManager(val$appContext);
        RequestSiteInfoResult siteInfo = localDataManager.getSiteInfo();
        val$function1.invoke(siteInfo);
    }
}
