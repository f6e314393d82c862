package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.ParseNewsUtils;

import io.reactivex.functions.Function;

import java.util.List;

import okhttp3.ResponseBody;

/**
 * Handles a first-page network response. A successful result is cached along with its channel and
 * request time, then trimmed to one page.
 */
class NewsFragmentPresenterFirstPageParser implements Function<ResponseBody, NewsContentResult> {
    public final NewsFragmentPresenterNewsPageLoader this$1;
    public final NewsContentListParams val$params;
    public final long val$requestTime;

    public NewsFragmentPresenterFirstPageParser(NewsFragmentPresenterNewsPageLoader this$1, long j, NewsContentListParams newsContentListParams) {
        this.this$1 = this$1;
        this.val$requestTime = j;
        this.val$params = newsContentListParams;
    }

    public final NewsContentResult apply(ResponseBody responseBody) throws Exception {
        NewsContentResult result = ParseNewsUtils.parseNewsResult(responseBody);
        if (result.isSuccess()) {
            // Caching runs before the trim below, on the result as parsed.
            this.this$1.requestData.cachedResult = this.this$1.presenter.cacheCurrentSnapshot(result);
            this.this$1.requestData.requestChannelId = this.this$1.presenter.channel.getId();
            // The time stored is when the request started, not when it finished.
            this.this$1.requestData.requestTime = this.val$requestTime;
        }
        List<NewsItemBean> list = result.getList();
        if (list != null && !list.isEmpty()) {
            // Trims to page size. With 20 per page and 50 items returned, only the first 20 are
            // emitted.
            result.setList(list.subList(0, Math.min(this.val$params.getPageSize(), list.size())));
        }
        return result;
    }
}
