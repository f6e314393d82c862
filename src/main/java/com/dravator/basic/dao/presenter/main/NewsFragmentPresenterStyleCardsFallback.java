/*
 * Error fallback for a style card request. For any throwable it emits the style cards
 * LocalDataManager has cached for the same NewsStyleCardParams, or an empty NewsContentResult when
 * none are cached. The params passed in at construction choose which cache entry is read, so the
 * stream ends with one value instead of an error.
 */
package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.model.params.news.NewsStyleCardParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class NewsFragmentPresenterStyleCardsFallback implements Function<Throwable, ObservableSource<? extends NewsContentResult>> {
    public final NewsFragmentPresenter presenter;
    public final NewsStyleCardParams params;

    public NewsFragmentPresenterStyleCardsFallback(NewsFragmentPresenter presenter, NewsStyleCardParams newsStyleCardParams) {
        this.presenter = presenter;
        this.params = newsStyleCardParams;
    }

    @Override
    public final ObservableSource<? extends NewsContentResult> apply(Throwable throwable)
            throws Exception {
        NewsContentResult result = this.presenter.localDataManager.getStyleCards(this.params);
        if (null == result) {
            result = new NewsContentResult();
        }
        return Observable.just(result);
    }
}
