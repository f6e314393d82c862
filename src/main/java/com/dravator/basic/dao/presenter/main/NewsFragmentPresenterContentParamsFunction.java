package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.response.ChannelListResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Copies the id, channel type and isShowSub into the presenter's shared listParams. The change
 * stays on the presenter for later calls, including the error path in
 * NewsFragmentPresenterContentParamsFallback.
 */
class NewsFragmentPresenterContentParamsFunction implements Function<ChannelListResult, ObservableSource<? extends NewsContentListParams>> {
    public final NewsFragmentPresenter presenter;

    public NewsFragmentPresenterContentParamsFunction(NewsFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final ObservableSource<? extends NewsContentListParams> apply(
            ChannelListResult channelListResult) throws Exception {
        this.presenter.listParams.setId(channelListResult.getId());
        this.presenter.listParams.setChannelType(channelListResult.getChannelType());
        this.presenter.listParams.setIsShowSub(channelListResult.getIsShowSub());
        return Observable.just(this.presenter.buildContentParams(this.presenter.listParams));
    }
}
