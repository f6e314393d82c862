package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.model.params.news.CarouseListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Error fallback for the carousel request. It serves the cached carousel for the same params
 * instead of failing.
 */
class NewsFragmentPresenterCachedCarouselFallback implements Function<Throwable, ObservableSource<? extends NewsContentResult>> {
    public final CarouseListParams val$carouselListParams;
    public final NewsFragmentPresenter this$0;

    public NewsFragmentPresenterCachedCarouselFallback(NewsFragmentPresenter this$0, CarouseListParams carouselListParams) {
        this.this$0 = this$0;
        this.val$carouselListParams = carouselListParams;
    }

    public final ObservableSource<? extends NewsContentResult> apply(Throwable throwable) throws Exception {
        NewsContentResult carouselResult = this.this$0.cache.loadCarouselContents(this.val$carouselListParams);
        // With no cached carousel, an empty result is emitted so the stream still completes with a
        // value.
        if (carouselResult == null) {
            carouselResult = new NewsContentResult();
        }
        return Observable.just(carouselResult);
    }
}
