/*
 * Turns any stream error into a single NewsContentResult marked with statusError. Downstream code
 * then receives an ordinary value and checks its status instead of getting onError. The throwable
 * itself is discarded.
 */
package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.model.response.news.NewsContentResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class NewsFragmentPresenterErrorResultFallback implements Function<Throwable, ObservableSource<NewsContentResult>> {
    public NewsFragmentPresenterErrorResultFallback() {
    }

    public final ObservableSource<NewsContentResult> apply(Throwable throwable) throws Exception {
        NewsContentResult newsContentResult = new NewsContentResult();
        newsContentResult.statusError();
        return Observable.just(newsContentResult);
    }
}
