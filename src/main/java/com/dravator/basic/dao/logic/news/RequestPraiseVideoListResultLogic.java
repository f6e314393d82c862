/*
 * Fetches already-praised content with the query map from AlreadyPraiseVideoListParams on a
 * concurrence task. The response is parsed into a NewsContentResult and handed to defaultCallBack.
 * Nothing is cached, and every call makes a new request.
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
import com.dravator.basic.dao.model.params.news.AlreadyPraiseVideoListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.services.NewsService;
import com.dravator.basic.dao.utils.ParseNewsUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * 我赞过的视频
 */
public class RequestPraiseVideoListResultLogic extends BaseLogic {

    /**
     * Cast from the bundle's common params in either constructor; any other params type throws
     * ClassCastException.
     */
    public final AlreadyPraiseVideoListParams praiseParams;

    public RequestPraiseVideoListResultLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        praiseParams = (AlreadyPraiseVideoListParams) getCommonParams();
    }

    public RequestPraiseVideoListResultLogic(Context context, RemoteCallbackList service,
                                             Bundle data) {
        super(context, service, data);
        praiseParams = (AlreadyPraiseVideoListParams) getCommonParams();
    }


    @Override
    public void invokeLogic() {

        RequestAction<NewsContentResult> action = new RequestAction<NewsContentResult>(defaultCallBack) {
            @Override
            public final NewsContentResult call() {
                LogicDataManager manager = LogicDataManager.getInstance(context);
                // Uses the news data manager's service with the params' non-null map as the query.
                Call<ResponseBody> call = manager.newsDataManager.service
                        .requestAlreadyPraiseContent(praiseParams.getMapNotNull());
                try {
                    // The raw response body is parsed by ParseNewsUtils into the shared list
                    // result type.
                    return ParseNewsUtils.parseNewsContent(call.execute());
                } catch (IOException e) {
                    // A network failure becomes an error result instead of an exception, so the
                    // callback always receives an object.
                    return RouteBuilder.errorResult(e);
                }
            }

        };
        fireConcurrenceTask(action);
    }

}
