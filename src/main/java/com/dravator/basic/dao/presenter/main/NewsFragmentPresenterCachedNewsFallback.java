package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.model.response.news.NewsContentResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Error fallback for the news list. Channels with recommendation open get an empty result.
 */
class NewsFragmentPresenterCachedNewsFallback implements Function<Throwable, ObservableSource<? extends NewsContentResult>> {

    public final NewsFragmentPresenter this$0;

    public NewsFragmentPresenterCachedNewsFallback(NewsFragmentPresenter newsFragmentPresenter) {
        this.this$0 = newsFragmentPresenter;
    }

    public final ObservableSource<? extends NewsContentResult> apply(Throwable throwable) throws Exception {
        if (this.this$0.channel.isOpenRecommend()) {
            return Observable.just(new NewsContentResult());
        }
        // Other channels fall back to whatever is cached under their channel ID.
        String channelId = this.this$0.channel.getId();
        return Observable.just(this.this$0.localDataManager.getNewsContent(channelId));
    }
}
