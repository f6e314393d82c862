/*
 * Loads the channel list for a child channel screen and builds the content stream for one channel.
 * loadChannelList hands the work to ChannelUtil and gets the result back through
 * ChannelListListener, which passes it to the view when there is one. getChannelContent only
 * builds params and returns an Observable; the load runs when the caller subscribes. On any load
 * error, the stream falls back to the carousel cached in LocalDataManager, or to an empty result.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.news.CarouseListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.ChannelUtil;
import com.dravator.basic.dao.wrapper.main.ChildChannelWrapper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class ChildChannelPresenter extends BasePresenter<ChildChannelWrapper.View>
        implements ChildChannelWrapper.Presenter {

    public ChildChannelPresenter(Context context, ChildChannelWrapper.View view) {
        super(context, view);
    }

    public final void loadChannelList(ChannelListParams params) {
        ChannelUtil.loadChannelList(context, params, new ChannelListListener(this));
    }

    public final Observable<NewsContentResult> getChannelContent(ChannelBean channel) {
        LocalDataManager localDataManager = new LocalDataManager(context);
        // Virtual channels get an empty NewsContentResult at once, with no request and no cache
        // read.
        if (channel.isVirtual()) {
            return Observable.just(new NewsContentResult());
        }
        CarouseListParams params = new CarouseListParams();
        // TextUtils.equals accepts null, so a channel with no source type takes the else branch
        // and is loaded by carousel JSON path and channel id.
        if (TextUtils.equals(channel.getSourceType(), "other")) {
            params.setChannelCode(channel.getOtherChannel());
            params.setSiteCode(channel.getOtherSite());
        } else {
            params.setCarouselJsonPath(channel.getCarouselJsonPath());
            params.setChannelId(channel.getId());
        }
        // The same params object feeds CarouselLoadFunction and CachedCarouselFallback, so the cache
        // lookup is for the channel that failed.
        return Observable.just(params)
                .flatMap(new CarouselLoadFunction(localDataManager, params))
                .onErrorResumeNext(new CachedCarouselFallback(localDataManager, params));
    }

    @Override
    public final void handleError(boolean showNetworkError, String errorTag, int errorCode, String errorMsg) {
        view.handleError(showNetworkError, errorTag, errorCode, errorMsg);
    }

    static class ChannelListListener
            implements ChannelUtil.OnChannelLoadedListener {
        public final ChildChannelPresenter presenter;

        public ChannelListListener(ChildChannelPresenter presenter) {
            this.presenter = presenter;
        }

        /**
         * The result is dropped if the view is null by the time ChannelUtil calls back.
         */
        public void onChannelLoaded(ChannelListResult result) {
            if (this.presenter.view != null) {
                this.presenter.view.handleChannelListByCode(result);
            }
        }
    }

    /**
     * Error handler for getChannelContent. It swallows any Throwable without looking at it and
     * emits the cached carousel for the same params instead.
     */
    static class CachedCarouselFallback implements Function<Throwable, ObservableSource<? extends NewsContentResult>> {
        public final LocalDataManager manager;
        public final CarouseListParams params;

        public CachedCarouselFallback(LocalDataManager manager, CarouseListParams params) {
            this.manager = manager;
            this.params = params;
        }

        public ObservableSource<? extends NewsContentResult> apply(Throwable throwable)
                throws Exception {
            NewsContentResult result = this.manager.getCarouselList(this.params);
            // With no cache, an empty result is emitted, so subscribers get a normal value rather
            // than the error.
            if (result == null) {
                result = new NewsContentResult();
            }
            return Observable.just(result);
        }
    }
}
