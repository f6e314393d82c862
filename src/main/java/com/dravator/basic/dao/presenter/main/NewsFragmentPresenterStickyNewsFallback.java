/*
 * Error fallback for the sticky news request. For any throwable it emits the sticky news cached by
 * LocalDataManager, or an empty NewsContentResult when nothing is cached, so the stream ends with
 * one value instead of an error.
 */
package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.model.response.news.NewsContentResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class NewsFragmentPresenterStickyNewsFallback implements Function<Throwable, ObservableSource<? extends NewsContentResult>> {
    public final NewsFragmentPresenter presenter;

    public NewsFragmentPresenterStickyNewsFallback(NewsFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final ObservableSource<? extends NewsContentResult> apply(Throwable throwable)
            throws Exception {
        NewsContentResult result = this.presenter.localDataManager.getStickyNews();
        if (null == result) {
            result = new NewsContentResult();
        }
        return Observable.just(result);
    }
}
