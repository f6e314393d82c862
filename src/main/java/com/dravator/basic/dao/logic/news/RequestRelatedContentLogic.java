/*
 * Fetches content related to an item. call() sends the getMapNotNull map of the params to
 * requestRelatedContent, runs the Call synchronously and parses the body into a NewsContentResult.
 * The action is queued through fireConcurrenceTask with defaultCallBack.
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
import com.dravator.basic.dao.model.params.news.RelatedContentParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.services.NewsService;
import com.dravator.basic.dao.utils.ParseNewsUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class RequestRelatedContentLogic extends BaseLogic {

    /**
     * Taken from getCommonParams when the logic is built; a params object of another type makes
     * the cast throw ClassCastException.
     */
    public final RelatedContentParams relatedContentParams;

    public RequestRelatedContentLogic(Context context, Messenger callback, Bundle bundle) {
        super(context, callback, bundle);
        relatedContentParams = (RelatedContentParams) getCommonParams();
    }

    /**
     * Differs from the Messenger constructor only in the callback type passed to BaseLogic.
     */
    public RequestRelatedContentLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        relatedContentParams = (RelatedContentParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<NewsContentResult>(defaultCallBack) {
            @Override
            public final NewsContentResult call() {
                LogicDataManager manager = LogicDataManager.getInstance(context);
                // Only the getMapNotNull map of relatedContentParams goes into the request, and
                // nothing is sent until execute().
                Call<ResponseBody> call = manager.newsDataManager.service
                        .requestRelatedContent(relatedContentParams.getMapNotNull());
                try {
                    // execute() blocks the thread running call(). An IOException becomes the task
                    // result through Routes, not a thrown error.
                    return ParseNewsUtils.parseNewsContentResult(call.execute());
                } catch (IOException e) {
                    return Routes.toErrorResult(e);
                }
            }
        });
    }
}
