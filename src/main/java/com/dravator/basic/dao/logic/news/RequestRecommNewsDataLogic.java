/*
 * Fetches recommended news on a concurrence task through the recommend data manager's service and
 * parses the body into a NewsContentResult for defaultCallBack. Parameters come from
 * GetNewsRecommmentDataParams. Nothing is cached, and a network failure is turned into an error
 * result.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.huawei.hms.adapter.RouteBuilder;
import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.LogicDataManager;
import com.dravator.basic.dao.model.params.news.GetNewsRecommmentDataParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.services.NewsService;
import com.dravator.basic.dao.utils.ParseNewsUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * 推荐内容数据-推荐新闻
 */
public class RequestRecommNewsDataLogic extends BaseLogic {

    /**
     * Cast from the bundle's common params in either constructor; any other params type throws
     * ClassCastException.
     */
    public final GetNewsRecommmentDataParams recommParams;

    public RequestRecommNewsDataLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        recommParams = (GetNewsRecommmentDataParams) getCommonParams();
    }

    public RequestRecommNewsDataLogic(Context context, RemoteCallbackList service,
                                      Bundle data) {
        super(context, service, data);
        recommParams = (GetNewsRecommmentDataParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {

        RequestAction<NewsContentResult> action = new RequestAction<NewsContentResult>(defaultCallBack) {
            @Override
            public final NewsContentResult call() {
                LogicDataManager manager = LogicDataManager.getInstance(context);
                // Goes through getRecommendDataManager()'s service rather than newsDataManager,
                // with an empty string as the first argument and the params' non-null map as the
                // query.
                Call<ResponseBody> newsRecommentData = manager.getRecommendDataManager().service
                        .getNewsRecommentData("", recommParams.getMapNotNull());
                try {
                    // Executes the call synchronously inside the task and parses the body with
                    // ParseNewsUtils.
                    return ParseNewsUtils.parseNewsContent(newsRecommentData.execute());
                } catch (IOException e) {
                    // An IOException becomes an error result, so the callback always receives a
                    // NewsContentResult.
                    return RouteBuilder.errorResult(e);
                }
            }

        };
        fireConcurrenceTask(action);
    }

}
