/*
 * Error fallback for the news request: any failure becomes one emitted NewsContentResult instead
 * of an error.
 */
package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.model.response.news.NewsContentResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class NewsFragmentPresenterCachedNewsFallback implements Function<Throwable, ObservableSource<? extends NewsContentResult>> {

    public final NewsFragmentPresenter presenter;

    public NewsFragmentPresenterCachedNewsFallback(NewsFragmentPresenter newsFragmentPresenter) {
        this.presenter = newsFragmentPresenter;
    }

    public final ObservableSource<? extends NewsContentResult> apply(Throwable throwable) throws Exception {
        // A channel with recommend open gets an empty result, not local content.
        if (this.presenter.channel.isOpenRecommend()) {
            return Observable.just(new NewsContentResult());
        }
        String channelId = this.presenter.channel.getId();
        // Every other channel gets the content stored locally for its channel id.
        return Observable.just(this.presenter.localDataManager.getNewsContent(channelId));
    }
}
