/*
 * Queues one ALService.isSubscribe request via BaseLogic and returns IsSubscribeResponse from
 * RequestAction.call. The flow is constructor to BaseLogic, then invokeLogic to
 * fireConcurrenceTask, then call, which builds the service and fetches the reply.
 */
package com.dravator.basic.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.allive.IsSubscribeResponse;
import com.dravator.basic.dao.services.ALService;
import com.dravator.basic.dao.services.RetrofitCallManager;

/**
 * Sends the request params to ALService.isSubscribe; the reply comes back as IsSubscribeResponse.
 */
public class IsSubscribeLogic extends BaseLogic {

    public final BaseParam params = (BaseParam) getCommonParams();

    /**
     * This constructor serves Messenger-based callers, while the one below serves
     * RemoteCallbackList callers; both delegate entirely to BaseLogic.
     */
    public IsSubscribeLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public IsSubscribeLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<IsSubscribeResponse>(defaultCallBack) {
            @Override
            public IsSubscribeResponse call() {
                ALService service = RetrofitManager.getInstance().retrofit.create(ALService.class);
                // Passing IsSubscribeResponse.class matches the RequestAction type argument, so
                // call returns the fetched object directly.
                return RetrofitCallManager.fetchMResponse(IsSubscribeResponse.class, service.isSubscribe(params.getMapNotNull()));
            }
        });
    }
}
