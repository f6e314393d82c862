/*
 * Fires one TopicService list request as a concurrent task via fireConcurrenceTask each time
 * invokeLogic runs, with defaultCallBack as the receiver. It uses TopicDetailJsonResponse, as the
 * detail and channel JSON requests do. Params are the only input and are read as a map when call()
 * executes.
 */
package com.dravator.basic.dao.logic.topic;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.services.RetrofitCallManager;
import com.dravator.basic.dao.services.TopicService;

/**
 * Sends the request params to TopicService.requestTopicList; the reply comes back as TopicDetailJsonResponse.
 */
public class RequestTopicListLogic extends BaseLogic {

    /**
     * Runs after super(...) returns; the cast throws ClassCastException if getCommonParams()
     * returns something other than a BaseParam.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    public RequestTopicListLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public RequestTopicListLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        // The action is built now, but its call() body runs only when the task executes.
        fireConcurrenceTask(new RequestAction<TopicDetailJsonResponse>(defaultCallBack) {
            @Override
            public TopicDetailJsonResponse call() {
                TopicService service = RetrofitManager.getInstance().retrofit.create(TopicService.class);
                return RetrofitCallManager.fetchMResponse(TopicDetailJsonResponse.class, service.requestTopicList(params.getMapNotNull()));
            }
        });
    }
}
