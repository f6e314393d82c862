/*
 * Fetches news by site code for fetchWithCache. It calls the news service synchronously with the
 * params' non-null map and parses the response with ParseNewsUtils.
 */
package com.dravator.basic.dao.manager;

import com.huawei.hms.adapter.RouteBuilder;
import com.dravator.basic.dao.model.params.news.GetNewsBySiteCodeParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.services.NewsService;
import com.dravator.basic.dao.utils.ParseNewsUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

class SiteCodeListener implements LogicDataManager.ReadNetListener {
    private final GetNewsBySiteCodeParams params;
    private final LogicDataManager logicManager;

    SiteCodeListener(LogicDataManager manager, GetNewsBySiteCodeParams params) {
        this.logicManager = manager;
        this.params = params;
    }

    @Override
    public final NewsContentResult fetchFromNetwork() {
        Call<ResponseBody> callData = logicManager.newsDataManager.service.getNewsBySiteCode(params.getMapNotNull());
        //请求返回的数据
        try {
            Response<ResponseBody> bodyResponse=callData.execute();
            return  ParseNewsUtils.parseResponse(bodyResponse);
        } catch (IOException e) {
           // An IOException comes back as an error result rather than being thrown. On page one,
           // fetchWithCache then falls back to the cached data because _success is false.
           return RouteBuilder.toErrorResult(e);
        }
    }

    @Override
    public final void beforeNetworkFetch() {

    }

    @Override
    public final String getKey() {
        // Channel code and site code are joined with no separator, so "ab"+"c" and "a"+"bc" both
        // give the key "abc".
        return params.getChannelCode()+params.getSiteCode();
    }

}
