/*
 * Fetches the breaking-news list from the news service and parses the raw response body into a
 * NewsContentResult. No cache is consulted and no params field is read, so each invocation makes a
 * fresh request.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.huawei.hms.adapter.Routes;
import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.LogicDataManager;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.services.NewsService;
import com.dravator.basic.dao.utils.ParseNewsUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class RequestBreakingNewsResultLogic extends BaseLogic {

    public RequestBreakingNewsResultLogic(Context context, Messenger replyMessenger, Bundle data) {
        super(context, replyMessenger, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<NewsContentResult>(defaultCallBack) {
            @Override
            public NewsContentResult call() {
                // The map comes from a new CommonParams rather than from getCommonParams(), so
                // nothing in the caller's bundle params is sent with this request.
                Call<ResponseBody> call = LogicDataManager.getInstance(context).newsDataManager.service
                        .requestBreakingNews(new CommonParams().getMapNotNull());
                try {
                    return ParseNewsUtils.parseNewsContentResult(call.execute());
                } catch (IOException e) {
                    // An IOException becomes the value from Routes.toErrorResult(e) instead of
                    // leaving call().
                    return Routes.toErrorResult(e);
                }
            }
        });
    }

    /**
     * Alternative constructor that passes a RemoteCallbackList to the base class instead of a
     * Messenger.
     */
    public RequestBreakingNewsResultLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }
}
