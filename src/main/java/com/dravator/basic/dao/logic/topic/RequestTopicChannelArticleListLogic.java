/*
 * Turns one invokeLogic call into a single TopicService request run as a concurrent task by
 * BaseLogic's fireConcurrenceTask, with defaultCallBack given the outcome. The request reads only
 * the params object, and reads its map inside call(), so it sends whatever params holds when the
 * task runs.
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
import com.dravator.basic.dao.model.response.topic.TopicChannelArticleListResponse;
import com.dravator.basic.dao.services.RetrofitCallManager;
import com.dravator.basic.dao.services.TopicService;

/**
 * Sends the request params to TopicService.requestTopicChannelArticleList; the reply comes back as TopicChannelArticleListResponse.
 */
public class RequestTopicChannelArticleListLogic extends BaseLogic {

    /**
     * This initializer runs after super(...) returns, so getCommonParams() is called once
     * BaseLogic's constructor has finished; the cast throws ClassCastException if it yields
     * anything but a BaseParam.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    public RequestTopicChannelArticleListLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public RequestTopicChannelArticleListLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<TopicChannelArticleListResponse>(defaultCallBack) {
            @Override
            public TopicChannelArticleListResponse call() {
                TopicService service = RetrofitManager.getInstance().retrofit.create(TopicService.class);
                // The class token fixes the type fetchMResponse hands back as this task's result.
                return RetrofitCallManager.fetchMResponse(TopicChannelArticleListResponse.class, service.requestTopicChannelArticleList(params.getMapNotNull()));
            }
        });
    }
}
