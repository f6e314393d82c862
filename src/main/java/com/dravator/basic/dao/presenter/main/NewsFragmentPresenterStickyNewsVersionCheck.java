/*
 * Picks the sticky news source once the server's version number is known. The cached result is
 * reused only when its version equals the server's and is not zero. Otherwise the channel list is
 * requested again, or an empty result is emitted when no sticky news path is configured.
 */
package com.dravator.basic.dao.presenter.main;

import android.text.TextUtils;

import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.basic.dao.utils.NewsUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class NewsFragmentPresenterStickyNewsVersionCheck implements Function<Long, ObservableSource<? extends NewsContentResult>> {
    public final NewsFragmentPresenterStickyNewsLoader parent;
    public final NewsContentResult result;

    public NewsFragmentPresenterStickyNewsVersionCheck(NewsFragmentPresenterStickyNewsLoader parent, NewsContentResult newsContentResult) {
        this.parent = parent;
        this.result = newsContentResult;
    }

    @Override
    public final ObservableSource<? extends NewsContentResult> apply(Long version)
            throws Exception {
        NewsContentResult cacheResult = this.result;
        // A zero version never counts as a match, so a cache entry without a version always leads
        // to a new request. Example: cache 5 and server 5 reuses the cache, while cache 5 and
        // server 6 fetches again.
        if (cacheResult.getVersion() == version.longValue() && 0 != cacheResult.getVersion()) {
            return Observable.just(cacheResult);
        }
        String parentPath = ConfigUtils.getStickyNewsPath();
        if (!TextUtils.isEmpty(parentPath)) {
            return NewsUtils.requestChannelList(parentPath).map(new ResultTransformer(10));
        } else {
            return Observable.just(new NewsContentResult());
        }
    }
}
