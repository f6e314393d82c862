/*
 * Parses a response body into a NewsContentResult. On success it stores a snapshot of the result,
 * the current channel id and the request time in the page loader's requestData. It then trims the
 * item list to the page size of the request params.
 */
package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.ParseNewsUtils;

import io.reactivex.functions.Function;

import java.util.List;

import okhttp3.ResponseBody;

class NewsFragmentPresenterFirstPageParser implements Function<ResponseBody, NewsContentResult> {
    public final NewsFragmentPresenterNewsPageLoader pageLoader;
    public final NewsContentListParams params;
    public final long requestTime;

    public NewsFragmentPresenterFirstPageParser(NewsFragmentPresenterNewsPageLoader pageLoader, long requestTime, NewsContentListParams params) {
        this.pageLoader = pageLoader;
        this.requestTime = requestTime;
        this.params = params;
    }

    public final NewsContentResult apply(ResponseBody responseBody) throws Exception {
        NewsContentResult result = ParseNewsUtils.parseNewsResult(responseBody);
        // The cache fields change only on success, so a failed parse leaves the previous snapshot,
        // channel id and time as they were.
        if (result.isSuccess()) {
            // The snapshot is taken before the trim below, so cacheCurrentSnapshot receives the
            // full parsed result.
            this.pageLoader.requestData.cachedResult = this.pageLoader.presenter.cacheCurrentSnapshot(result);
            this.pageLoader.requestData.requestChannelId = this.pageLoader.presenter.channel.getId();
            this.pageLoader.requestData.requestTime = this.requestTime;
        }
        List<NewsItemBean> list = result.getList();
        if (list != null && !list.isEmpty()) {
            // With a page size of 10, 25 items are cut to the first 10 and 4 items are kept whole.
            // subList returns a view backed by the parsed list, not a separate list.
            result.setList(list.subList(0, Math.min(this.params.getPageSize(), list.size())));
        }
        return result;
    }
}
