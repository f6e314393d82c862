/*
 * Error fallback for the carousel request. On any error it emits the carousel contents cached for
 * the same params in place of the failure, so the stream goes on with one result instead of ending
 * in an error.
 */
package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.model.params.news.CarouseListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class NewsFragmentPresenterCachedCarouselFallback implements Function<Throwable, ObservableSource<? extends NewsContentResult>> {
    public final CarouseListParams carouselListParams;
    public final NewsFragmentPresenter presenter;

    public NewsFragmentPresenterCachedCarouselFallback(NewsFragmentPresenter presenter, CarouseListParams carouselListParams) {
        this.presenter = presenter;
        this.carouselListParams = carouselListParams;
    }

    /**
     * The throwable is never read, so every kind of error takes this same path.
     */
    public final ObservableSource<? extends NewsContentResult> apply(Throwable throwable) throws Exception {
        NewsContentResult carouselResult = this.presenter.cache.loadCarouselContents(this.carouselListParams);
        // Nothing cached for these params gives an empty result, so just never receives null.
        if (carouselResult == null) {
            carouselResult = new NewsContentResult();
        }
        return Observable.just(carouselResult);
    }
}
