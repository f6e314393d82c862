/*
 * Builds NewsLiveProgramParams from a list of news items by joining, with commas, the ids of items
 * whose content type is 22 or 23. The joined string goes into channelIds.
 */
package com.dravator.basic.dao.presenter.main;

import android.text.TextUtils;

import com.dravator.basic.dao.model.params.news.NewsLiveProgramParams;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import io.reactivex.functions.Function;

import java.util.List;

class NewsFragmentPresenterLiveProgramParamsBuilder implements Function<List<NewsItemBean>, NewsLiveProgramParams> {
    public NewsFragmentPresenterLiveProgramParamsBuilder() {
    }

    public final NewsLiveProgramParams apply(List<NewsItemBean> newsItemBeans) throws Exception {
        StringBuilder radioIdBuilder = new StringBuilder();
        for (NewsItemBean item : newsItemBeans) {
            // TextUtils.isEmpty treats null as empty, so items with a null or empty id are skipped
            // even when their type matches.
            if (!TextUtils.isEmpty(item.getId()) && (item.getContentType() == 22 || item.getContentType() == 23)) {
                radioIdBuilder.append(item.getId());
                radioIdBuilder.append(",");
            }
        }
        // The trailing comma is cut, so ids a and b give "a,b". With no matching items, channelIds
        // is null rather than an empty string.
        String radioIds = radioIdBuilder.length() > 0 ? radioIdBuilder.substring(0, radioIdBuilder.length() - 1) : null;
        NewsLiveProgramParams params = new NewsLiveProgramParams();
        params.setChannelIds(radioIds);
        return params;
    }
}
