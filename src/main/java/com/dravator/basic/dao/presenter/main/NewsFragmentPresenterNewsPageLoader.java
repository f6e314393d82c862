/*
 * Turns one page request for a channel into a source of NewsContentResult, using the presenter's
 * per-channel cache where it can. The first page comes from the cache only while the cached copy
 * is younger than the configured validity time and matches the requested version. Otherwise that
 * page is fetched by JSON path or parameter map and parsed by
 * NewsFragmentPresenterFirstPageParser. Later pages are sliced from the cached list, and a network
 * request is made once the cache runs out.
 */
package com.dravator.basic.dao.presenter.main;

import android.net.Uri;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.services.NewsService;
import com.dravator.basic.dao.utils.ConfigUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

class NewsFragmentPresenterNewsPageLoader implements Function<NewsContentListParams, ObservableSource<NewsContentResult>> {
    public final NewsFragmentPresenter presenter;
    public final NewsFragmentPresenter.NewsListRequestData requestData;

    public NewsFragmentPresenterNewsPageLoader(NewsFragmentPresenter newsFragmentPresenter, NewsFragmentPresenter.NewsListRequestData newsListRequestData) {
        this.presenter = newsFragmentPresenter;
        this.requestData = newsListRequestData;
    }

    public final ObservableSource<NewsContentResult> apply(NewsContentListParams params) throws Exception {
        if (params.getPageNum() == 1) {
            long requestTime = System.currentTimeMillis();
            // The age check is in milliseconds: with a validity time of 300000 and a cache stamped
            // 200000 ms ago, the cache still counts as valid.
            boolean cacheValid = requestTime - this.presenter.cache.getCacheTime(params.getChannelId()) <= ConfigUtils.getNewsContentCacheValidTime();
            NewsContentResult cachedResult = (cacheValid) ? this.presenter.cache.getCachedResult(params.getChannelId()) : null;
            // The cache is only used when its version matches a non-zero requested version
            if (cachedResult != null && cacheValid && (params.getVersion() != cachedResult.getVersion() || params.getVersion() == 0)) {
                cachedResult = null;
            }
            if (cachedResult == null) {
                NewsService newsService = RetrofitManager.getInstance().getRetrofit().create(NewsService.class);
                // The JSON path is URI-encoded with colons, dots and slashes left as they are, so
                // the path keeps its separators.
                return (params.isRequestJson() ? newsService.requestNewsContentAsync(Uri.encode(params.getJsonPath(), ":./")) : newsService.requestNewsContentAsync(params.getMap())).map(new NewsFragmentPresenterFirstPageParser(this, requestTime, params));
            }
            List<NewsItemBean> list = cachedResult.getList();
            if (!(list == null || list.isEmpty())) {
                // The cached first page is cut to the page size, e.g. 35 cached items with
                // pageSize 20 give items 0 to 19.
                cachedResult.setList(list.subList(0, Math.min(params.getPageSize(), list.size())));
            }
            return Observable.just(cachedResult);
        }
        NewsContentResult cachedListResult = this.presenter.cache.getCachedResult(params.getChannelId());
        List<NewsItemBean> cachedList = cachedListResult.getList();
        // Offset of the requested page in the cached list, e.g. page 3 with pageSize 20 starts at
        // item 40.
        int start = (params.getPageNum() - 1) * params.getPageSize();
        if (cachedList == null || cachedList.isEmpty() || cachedList.size() <= start) {
            // Clearing requestJson steers the request that follows toward the parameter map and
            // NewsFragmentPresenterNextPageParser.
            params.setRequestJson(false);
            return (params.isRequestJson() ? RetrofitManager.getInstance().getRetrofit().create(NewsService.class).requestNewsContentAsync(Uri.encode(params.getJsonPath(), ":./")) : RetrofitManager.getInstance().getRetrofit().create(NewsService.class).requestNewsContentAsync(params.getMap())).map(new NewsFragmentPresenterNextPageParser());
        }
        // The end index is clamped to the list size: with 50 cached items, page 3 of size 20
        // returns items 40 to 49.
        cachedListResult.setList(cachedList.subList(start, Math.min(params.getPageSize() + start, cachedList.size())));
        return Observable.just(cachedListResult);
    }
}
