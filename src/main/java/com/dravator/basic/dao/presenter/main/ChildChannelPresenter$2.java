package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.params.news.CarouseListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Error fallback for getChannelContent. It ignores the throwable and returns the carousel list
 * stored for the same params.
 */
class ChildChannelPresenter$2 implements Function<Throwable, ObservableSource<? extends NewsContentResult>> {
    public final LocalDataManager manager;
    public final CarouseListParams params;

    public ChildChannelPresenter$2(LocalDataManager manager, CarouseListParams params) {
        this.manager = manager;
        this.params = params;
    }

    public ObservableSource<? extends NewsContentResult> apply(Throwable throwable)
            throws Exception {
        NewsContentResult result = this.manager.getCarouselList(this.params);
        // When nothing is stored, an empty result is emitted instead of null, because RxJava does
        // not allow a null item.
        if (result == null) {
            result = new NewsContentResult();
        }
        return Observable.just(result);
    }
}
