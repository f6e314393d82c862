package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.model.params.news.NewsContentListParams;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * On error, emits content params built from the current listParams, so the chain continues instead
 * of failing.
 */
class NewsFragmentPresenter$22 implements Function<Throwable, ObservableSource<? extends NewsContentListParams>> {
    public final NewsFragmentPresenter presenter;

    public NewsFragmentPresenter$22(NewsFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final ObservableSource<? extends NewsContentListParams> apply(
            Throwable throwable) throws Exception {
        return Observable.just(this.presenter.buildContentParams(this.presenter.listParams));
    }
}
