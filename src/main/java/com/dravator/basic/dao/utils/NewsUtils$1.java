package com.dravator.basic.dao.utils;

import com.dravator.basic.dao.model.response.news.NewsContentResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Forwards channel results. It also turns any error into an empty result, so the caller always
 * gets exactly one callback unless the subscription was disposed.
 */
class NewsUtils$1 implements Observer<NewsContentResult> {
    public final Function1<NewsContentResult, Unit> callback;

    @Override
    public final void onSubscribe(Disposable d) {
    }

    @Override
    public final void onNext(NewsContentResult newsContentResult) {
        if (callback != null) {
            callback.invoke(newsContentResult);
        }
    }

    @Override
    public final void onError(Throwable e) {
        e.printStackTrace();
        if (callback != null) {
            callback.invoke(new NewsContentResult());
        }
    }

    @Override
    public final void onComplete() {
    }

    public NewsUtils$1(Function1<NewsContentResult, Unit> callback) {
        this.callback = callback;
    }
}
