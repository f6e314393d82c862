/*
 * Fetches news content lists through NewsService and holds a public field for a content result.
 * requestNewsContent2 builds its call from either a JSON path or the params' query map and runs it
 * synchronously. It hands the raw response to ParseNewsUtils to build the NewsContentResult.
 */
package com.dravator.basic.dao.manager;

import android.content.Context;

import com.huawei.hms.adapter.Routes;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.services.NewsService;
import com.dravator.basic.dao.utils.ParseNewsUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class NewsDataManager extends BaseDataManager<NewsService> {
    public NewsDataManager(Context context, Class service) {
        super(context, service);
    }

    /**
     * Public holder for a content result; nothing in this class reads or assigns it.
     */
    public NewsContentResult newsContent;

    /**
     * Requests by JSON path when params ask for JSON, otherwise by query map. An IOException is
     * passed to Routes.toErrorResult.
     */
    public final NewsContentResult requestNewsContent2(NewsContentListParams params) {
        Call<ResponseBody> call;
        if (params.isRequestJson()) {
            call = service.requestNewsContent(params.getJsonPath());
        } else {
            call = service.requestNewsContent(params.getMapNotNull());
        }
        try {
            // Synchronous: the calling thread waits for the full network response.
            Response<ResponseBody> response = call.execute();
            return ParseNewsUtils.parseNewsContentResult(response);
        } catch (IOException e) {
            return Routes.toErrorResult(e);
        }
    }

}
