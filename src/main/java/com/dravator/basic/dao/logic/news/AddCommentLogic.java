/*
 * Posts a new comment through NewsService.addComment as one queued task. invokeLogic creates a
 * RequestAction around defaultCallBack whose call() builds the service proxy and sends
 * params.getMapNotNull(). RetrofitCallManager.fetchMResponse turns the call into an
 * AddCommentResponse, which call() returns as the action's result.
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
import com.dravator.basic.dao.model.response.news.AddCommentResponse;
import com.dravator.basic.dao.services.NewsService;
import com.dravator.basic.dao.services.RetrofitCallManager;

/**
 * Sends the request params to NewsService.addComment; the reply comes back as AddCommentResponse.
 */
public class AddCommentLogic extends BaseLogic {

    /**
     * Assigned after the BaseLogic constructor returns, and cast from getCommonParams(); anything
     * callers add to it before call() runs is part of the request.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    public AddCommentLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public AddCommentLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<AddCommentResponse>(defaultCallBack) {
            @Override
            public AddCommentResponse call() {
                NewsService service = RetrofitManager.getInstance().retrofit.create(NewsService.class);
                // The request body comes from params at call time; the reply class is passed
                // explicitly so fetchMResponse can build an AddCommentResponse.
                return RetrofitCallManager.fetchMResponse(AddCommentResponse.class, service.addComment(params.getMapNotNull()));
            }
        });
    }
}
