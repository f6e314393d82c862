/*
 * Decides where the sticky news comes from, based on the copy cached by LocalDataManager. When the
 * cached copy is still within the valid time from ConfigUtils, it asks the server for the
 * channel's version and lets NewsFragmentPresenterStickyNewsVersionCheck choose between the cache
 * and a fresh request. Otherwise it requests the channel list directly. With no sticky news path
 * configured, it emits an empty NewsContentResult.
 */
package com.dravator.basic.dao.presenter.main;

import android.text.TextUtils;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.services.NewsService;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.basic.dao.utils.NewsUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class NewsFragmentPresenterStickyNewsLoader implements Function<Integer, ObservableSource<NewsContentResult>> {
    public final NewsFragmentPresenter presenter;

    public NewsFragmentPresenterStickyNewsLoader(NewsFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final ObservableSource<NewsContentResult> apply(Integer integer)
            throws Exception {
        // The Integer argument is never read; the choice depends only on the cache, the clock and
        // the configuration.
        NewsContentResult cacheResult = this.presenter.localDataManager.getStickyNews();

        // Age is the current time minus the save time set in NewsFragmentPresenterStickyNewsSaver. An
        // age exactly equal to the valid time still counts as fresh.
        if (null != cacheResult && System.currentTimeMillis() - cacheResult.getSaveTime() <= ConfigUtils.getNewsContentCacheValidTime()) {
            String parentPath = ConfigUtils.getStickyNewsPath();
            // With no path configured, the version becomes 0, which
            // NewsFragmentPresenterStickyNewsVersionCheck never treats as a match.
            Observable<Long> vOb = !TextUtils.isEmpty(parentPath) ? RetrofitManager.getInstance().retrofit.create(NewsService.class).requestNewsVersionAsync(
                    "https://news.example/json/channel/" + parentPath + "/channelversion.channeljson").map(new ResultTransformer(8))
                    : Observable.just(new Long(0));
            return vOb.flatMap(new NewsFragmentPresenterStickyNewsVersionCheck(this, cacheResult));
        } else {
            // Reached when nothing is cached or the cached copy is too old. The channel list is
            // fetched and mapped through ResultTransformer(10), the same as when the version check
            // finds a mismatch.
            String parentPath = ConfigUtils.getStickyNewsPath();
            if (!TextUtils.isEmpty(parentPath)) {
                return NewsUtils.requestChannelList(parentPath).map(new ResultTransformer(10));
            } else {
                return Observable.just(new NewsContentResult());
            }
        }
    }
}
