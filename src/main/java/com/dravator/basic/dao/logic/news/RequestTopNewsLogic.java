/*
 * Fetches top news. call() sends the getMapNotNull map of topNewsParams to getTopNewsData, runs
 * the Call and parses the body into a NewsContentResult; an IOException is converted by
 * Routes.toErrorResult. It uses the same parameter type as the recommended-news request but calls
 * a different service method.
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
import com.dravator.basic.dao.model.params.news.RecommNewsParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.services.NewsService;
import com.dravator.basic.dao.utils.ParseNewsUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class RequestTopNewsLogic extends BaseLogic {

    /**
     * Uses the same params class as RequestRecommNewsLogic. getCommonParams must return a
     * RecommNewsParams, or the cast throws ClassCastException.
     */
    public final RecommNewsParams topNewsParams;

    public RequestTopNewsLogic(Context context, Messenger callback, Bundle bundle) {
        super(context, callback, bundle);
        topNewsParams = (RecommNewsParams) getCommonParams();
    }

    /**
     * Identical to the Messenger constructor apart from the callback type given to BaseLogic.
     */
    public RequestTopNewsLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        topNewsParams = (RecommNewsParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<NewsContentResult>(defaultCallBack) {
            @Override
            public final NewsContentResult call() {
                LogicDataManager manager = LogicDataManager.getInstance(context);
                // The Call is only created here; nothing is sent until execute() in the try block
                // below.
                Call<ResponseBody> topNewsData = manager.newsDataManager.service
                        .getTopNewsData(topNewsParams.getMapNotNull());
                try {
                    // execute() blocks the thread running call(). An IOException is handed to
                    // Routes and its result returned instead of thrown.
                    return ParseNewsUtils.parseNewsContentResult(topNewsData.execute());
                } catch (IOException e) {
                    return Routes.toErrorResult(e);
                }
            }
        });
    }
}
