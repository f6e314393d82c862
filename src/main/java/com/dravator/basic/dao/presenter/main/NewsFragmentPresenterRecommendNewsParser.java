/*
 * Parses a recommended-news response, marks each item as recommended, and stores a copy for the
 * channel. On the first page the parsed result is saved as it is. On later pages the new items are
 * inserted into the stored history after its leading top items, and the combined list is capped at
 * 20. The result and a fresh timestamp are saved under "Recommend" plus the channel id, the key
 * NewsFragmentPresenterRecommendNewsLoader reads.
 */
package com.dravator.basic.dao.presenter.main;

import android.text.TextUtils;

import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.ParseNewsUtils;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

class NewsFragmentPresenterRecommendNewsParser implements Function<ResponseBody, NewsContentResult> {
    public final NewsFragmentPresenterRecommendNewsLoader parent;
    public final ChannelBean bean;

    public NewsFragmentPresenterRecommendNewsParser(NewsFragmentPresenterRecommendNewsLoader parent, ChannelBean channelBean) {
        this.parent = parent;
        this.bean = channelBean;
    }

    @Override
    public final NewsContentResult apply(ResponseBody responseBody) throws Exception {
        NewsContentResult result = ParseNewsUtils.parseNewsContent(responseBody);

        // Failed or empty responses are returned as parsed and leave the stored list and timestamp
        // unchanged.
        if (result.isSuccess()) {
            List<NewsItemBean> list = result.getList();
            if (null != list && !list.isEmpty()) {
                for (NewsItemBean item : list) {
                    item.setRecommend(true);
                    String url = item.getUrl();
                    // from=recommend is added only once and joined with & when the URL already has
                    // a query, e.g. a.html?id=1 becomes a.html?id=1&from=recommend.
                    if (!TextUtils.isEmpty(url) && !url.contains("from=recommend")) {
                        url = url + (url.contains("?") ? "&" : "?") + "from=recommend";
                        item.setUrl(url);
                    }
                }
                NewsContentResult cacheResult = this.parent.presenter.localDataManager
                        .getNewsContent("Recommend" + this.bean.getId());
                List<NewsItemBean> resultList = list;
                if (this.parent.presenter.pageIndex > 1) {
                    List<NewsItemBean> historyList = cacheResult.getList();
                    if (null == historyList || historyList.isEmpty()) {
                        historyList = new ArrayList<>();
                    }
                    // new items go after the leading pinned items
                    int index = 0;
                    if (!historyList.isEmpty()) {
                        // Leading items with getIsTop() above zero are skipped, and the first item
                        // that is not on top ends the scan, e.g. top flags 1, 1, 0 give index 2.
                        while (index < historyList.size() && historyList.get(index).getIsTop() > 0) {
                            index++;
                        }
                    }
                    historyList.addAll(index, list);
                    // Only the first 20 merged items are kept, and that list goes both to the
                    // caller and into storage.
                    if (historyList.size() > 20) {
                        resultList = historyList.subList(0, 20);
                    } else {
                        resultList = historyList;
                    }
                    result.setList(resultList);
                } else {
                    cacheResult.setList(resultList);
                }
                this.parent.presenter.localDataManager
                        .saveNewsContent("Recommend" + this.bean.getId(), result);
                this.parent.presenter.localDataManager.saveTimestamp(System.currentTimeMillis(), "Recommend" + this.bean.getId());
            }

        }
        return result;
    }
}
