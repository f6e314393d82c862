/*
 * Requests the live list from the news service and returns it as a NewsLiveListResult. The params
 * map from the request bundle goes into the service call, and RetrofitCallManager.fetchMResponse
 * takes that call and builds the typed result.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.LogicDataManager;
import com.dravator.basic.dao.model.params.live.RequestLiveListParams;
import com.dravator.basic.dao.model.response.live.NewsLiveListResult;
import com.dravator.basic.dao.services.NewsService;
import com.dravator.basic.dao.services.RetrofitCallManager;

public class RequestLiveListLogic extends BaseLogic {

    /**
     * Filled by a field initializer after super() returns; the cast throws ClassCastException when
     * the bundle carries another params type.
     */
    public final RequestLiveListParams liveListParams = (RequestLiveListParams) getCommonParams();

    public RequestLiveListLogic(Context context, Messenger replyMessenger, Bundle data) {
        super(context, replyMessenger, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<NewsLiveListResult>(defaultCallBack) {
            @Override
            public NewsLiveListResult call() {
                // The manager is looked up from the context inside call() rather than kept in a
                // field.
                LogicDataManager manager = LogicDataManager.getInstance(context);
                // The result class is passed in so execute can build a typed result.
                return RetrofitCallManager.fetchMResponse(NewsLiveListResult.class,
                        manager.newsDataManager.service.requestLiveList(liveListParams.getMapNotNull()));
            }
        });
    }

    /**
     * Variant constructor giving the base class a RemoteCallbackList instead of a Messenger.
     */
    public RequestLiveListLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }
}
