package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.news.CarouseListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.ChannelUtil;
import com.dravator.basic.dao.wrapper.main.ChildChannelWrapper;

import io.reactivex.Observable;

/**
 * Loads child channels and each channel's carousel content. On a failed load it falls back to
 * carousel data stored by LocalDataManager.
 */
public class ChildChannelPresenter extends BasePresenter<ChildChannelWrapper.View>
        implements ChildChannelWrapper.Presenter {

    public ChildChannelPresenter(Context context, ChildChannelWrapper.View view) {
        super(context, view);
    }

    public final void loadChannelList(ChannelListParams params) {
        ChannelUtil.loadChannelList(context, params, new ChildChannelPresenter$1(this));
    }

    /**
     * Virtual channels return an empty NewsContentResult without any request. For other channels,
     * a load error is replaced by the locally stored list for the same params.
     */
    public final Observable<NewsContentResult> getChannelContent(ChannelBean channel) {
        LocalDataManager localDataManager = new LocalDataManager(context);
        if (channel.isVirtual()) {
            return Observable.just(new NewsContentResult());
        }
        CarouseListParams params = new CarouseListParams();
        // TextUtils.equals accepts a null source type and returns false, so such channels take the
        // carousel path and channel id branch.
        if (TextUtils.equals(channel.getSourceType(), "other")) {
            params.setChannelCode(channel.getOtherChannel());
            params.setSiteCode(channel.getOtherSite());
        } else {
            params.setCarouselJsonPath(channel.getCarouselJsonPath());
            params.setChannelId(channel.getId());
        }
        // The same params object feeds CarouselLoadFunction and the $2 fallback, so the cache
        // lookup is for the channel that failed.
        return Observable.just(params)
                .flatMap(new CarouselLoadFunction(localDataManager, params))
                .onErrorResumeNext(new ChildChannelPresenter$2(localDataManager, params));
    }

    @Override
    public final void handleError(boolean showNetworkError, String errorTag, int errorCode, String errorMsg) {
        view.handleError(showNetworkError, errorTag, errorCode, errorMsg);
    }

}
