package com.dravator.basic.dao.utils;

import com.dravator.basic.dao.model.response.news.NewsArticleBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Forwards the article detail to the callback. Errors and completion are ignored, so a failed load
 * produces no callback.
 */
class NewsUtils$2 implements Observer<NewsArticleBean> {
    @Override
    public final void onSubscribe(Disposable d) {

    }

    @Override
    public final void onError(Throwable e) {
    }

    @Override
    public final void onComplete() {

    }

    @Override
    public final void onNext(final NewsArticleBean newsArticleBean) {
        if (callback != null) {
            callback.invoke(newsArticleBean);
        }
    }

    public final Function1<NewsArticleBean, Unit> callback;

    public NewsUtils$2(Function1<NewsArticleBean, Unit> callback) {
        this.callback = callback;
    }
}
