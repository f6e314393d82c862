/*
 * Requests partyRecommNews from NewsService in a task: invokeLogic builds a RequestAction with
 * defaultCallBack and passes it to fireConcurrenceTask; the action's call creates the service,
 * sends the params map and returns the reply as NewsContentResult.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.services.NewsService;
import com.dravator.basic.dao.services.RetrofitCallManager;

/**
 * Sends the request params to NewsService.partyRecommNews; the reply comes back as NewsContentResult.
 */
public class PartyRecommNewsLogic extends BaseLogic {

    /**
     * Public and final: the reference is fixed once getCommonParams has been read, which happens
     * after the superclass constructor.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    public PartyRecommNewsLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public PartyRecommNewsLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<NewsContentResult>(defaultCallBack) {
            @Override
            public NewsContentResult call() {
                NewsService service = RetrofitManager.getInstance().retrofit.create(NewsService.class);
                // No null check on params, so a null value surfaces as NullPointerException when
                // the action runs.
                return RetrofitCallManager.fetchMResponse(NewsContentResult.class, service.partyRecommNews(params.getMapNotNull()));
            }
        });
    }
}
