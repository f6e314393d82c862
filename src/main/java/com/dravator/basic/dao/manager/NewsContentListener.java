/*
 * Adapts news-content params to fetchWithCache, caching each channel under its channel id.
 */
package com.dravator.basic.dao.manager;

import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

class NewsContentListener implements LogicDataManager.ReadNetListener {
    private final NewsContentListParams params;
    private final LogicDataManager logicManager;

    NewsContentListener(LogicDataManager manager, NewsContentListParams params) {
        this.logicManager = manager;
        this.params = params;
    }

    @Override
    public final NewsContentResult fetchFromNetwork() {
        // Reads the field directly; LogicDataManager's constructor creates newsDataManager, so it
        // is non-null here.
        return logicManager.newsDataManager.requestNewsContent2(params);
    }

    @Override
    public final void beforeNetworkFetch() {
        // Runs just before the fetch for a page beyond the cached list, so that request goes out
        // with requestJson false even when loadNewsContent set it true.
        params.setRequestJson(false);
    }

    @Override
    public final String getKey() {
        return params.getChannelId();
    }

}
