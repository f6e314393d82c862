/*
 * Serves as the error fallback for a stream that produces content list params. On any error it
 * emits params built from the presenter's current listParams, so the stream carries on with
 * whatever values listParams already holds.
 */
package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.model.params.news.NewsContentListParams;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class NewsFragmentPresenterContentParamsFallback implements Function<Throwable, ObservableSource<? extends NewsContentListParams>> {
    public final NewsFragmentPresenter presenter;

    public NewsFragmentPresenterContentParamsFallback(NewsFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final ObservableSource<? extends NewsContentListParams> apply(
            Throwable throwable) throws Exception {
        // The throwable is never inspected, so every kind of error yields the same fallback
        // params.
        return Observable.just(this.presenter.buildContentParams(this.presenter.listParams));
    }
}
