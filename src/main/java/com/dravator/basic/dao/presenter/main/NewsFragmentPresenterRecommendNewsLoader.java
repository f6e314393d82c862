/*
 * Loads the recommended-news list for a channel and serves the first page from local storage when
 * caching is on and stored items exist. Stored data is keyed by "Recommend" plus the channel id,
 * with its own last-update timestamp. Otherwise a request is sent and its body is parsed by
 * NewsFragmentPresenterRecommendNewsParser, which writes the new list back to storage.
 */
package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.services.NewsService;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.HashMap;

class NewsFragmentPresenterRecommendNewsLoader implements Function<ChannelBean, ObservableSource<? extends NewsContentResult>> {
    public final NewsFragmentPresenter presenter;

    public NewsFragmentPresenterRecommendNewsLoader(NewsFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final ObservableSource<? extends NewsContentResult> apply(ChannelBean bean)
            throws Exception {
        NewsContentResult cacheResult = null;
        if (this.presenter.pageIndex == 1 && this.presenter.useCache) {
            String channelId = bean.getId();
            long currentTime = System.currentTimeMillis();
            long lastTimestamp = this.presenter.localDataManager.getLastUpdateTime(
                    "Recommend" + channelId);
            NewsContentResult saveResult = this.presenter.localDataManager.getNewsContent(
                    "Recommend" + channelId);
            // An empty or missing stored list counts as no cache, so the network path is taken.
            if (saveResult.getList() == null || saveResult.getList().isEmpty()) {
                cacheResult = null;
            } else {
                cacheResult = saveResult;
            }

            if (null != cacheResult) {
                int refreshTime = 15;
                // Stored data older than 15 minutes is still returned now, but the presenter is
                // also asked to reload the channel, e.g. a cache saved 20 minutes ago triggers
                // loadChannelNews.
                if (currentTime - lastTimestamp > refreshTime * 60_000L) {
                    this.presenter.loadChannelNews(bean, this.presenter.pageIndex, false);
                }
            }
        }

        Observable ob = null;
        if (null == cacheResult) {
            HashMap<String, String> requestParams = new BaseParam().getMap();
            requestParams.put("position", "index");
            if (UserCache.getInstance().isLogin()) {
                requestParams.put("m2oId", UserCache.getInstance().getUserInfo().getM2oId());
            }
            if (this.presenter.pageIndex == 1) {
                // The counter is incremented before it is read, so the sent value is one more than
                // the presenter held before, and the increased value stays on the presenter.
                requestParams.put("refreshCount", String.valueOf(++this.presenter.refreshCount));
            }
            ob = RetrofitManager.getInstance().retrofit.create(NewsService.class).requestRecommendNewsListAsync(
                    requestParams).map(new NewsFragmentPresenterRecommendNewsParser(this,
                    bean));
        } else {
            ob = Observable.just(cacheResult);
        }
        return ob;
    }
}
