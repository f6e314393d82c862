/*
 * Supplies the follow-list network fetch to LogicDataManager.fetchWithCache. fetchWithCache calls
 * fetchFromNetwork when the page-one cache cannot be used or a page lies past the cached list, and
 * stores results under getKey. All follow-list requests share one cache entry because the key
 * ignores params.
 */
package com.dravator.basic.dao.manager;

import com.huawei.hms.adapter.RouteBuilder;
import com.dravator.basic.dao.model.params.subscribe.FollowListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.services.SubscribeService;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.basic.dao.utils.ParseNewsUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;

class FollowListListener implements LogicDataManager.ReadNetListener {
    private final FollowListParams params;
    private final LogicDataManager logicManager;

    FollowListListener(LogicDataManager manager,FollowListParams params) {
        this.logicManager = manager;
        this.params = params;
    }

    @Override
    public final NewsContentResult fetchFromNetwork() {
        SubscribeDataManager manager = logicManager.getSubscribeDataManager();
        // Read on each fetch, so a config change applies to the next request without rebuilding
        // the listener. Both endpoints receive the same parameter map.
        boolean useV2 = ConfigUtils.isFollowListV2();
        SubscribeService service = manager.service;
        Call<ResponseBody> call = useV2 ? service.requestSubscribeFollowListV2(params.getMapNotNull())
                : service.requestSubscribeFollowList(params.getMapNotNull());
        try {
            // execute runs synchronously and blocks the calling thread. An IOException is returned
            // as a NewsContentResult from RouteBuilder.toErrorResult rather than thrown, so
            // callers check _success.
            return ParseNewsUtils.parseResponse(call.execute());
        } catch (IOException e) {
            return RouteBuilder.toErrorResult(e);
        }
    }

    @Override
    public final void beforeNetworkFetch() {

    }

    @Override
    public final String getKey() {
        return "FollowListParams";
    }

}
