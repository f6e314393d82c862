/*
 * Cache-backed form of the hot-list fetch: fetchWithCache gets network data from
 * SubscribeDataManager.requestHotList. loadHotList makes that same call directly when the params
 * disable caching. The constant key makes all hot lists share one cache entry.
 */
package com.dravator.basic.dao.manager;

import com.dravator.basic.dao.model.params.subscribe.HotListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

class HotListListener implements LogicDataManager.ReadNetListener {
    private final HotListParams params;
    private final LogicDataManager logicManager;

    HotListListener(LogicDataManager manager, HotListParams params) {
        this.logicManager = manager;
        this.params = params;
    }

    @Override
    public final NewsContentResult fetchFromNetwork() {
        return logicManager.getSubscribeDataManager().requestHotList(params);
    }

    @Override
    public final void beforeNetworkFetch() {

    }

    @Override
    public final String getKey() {
        return "HotListParams";
    }

}
