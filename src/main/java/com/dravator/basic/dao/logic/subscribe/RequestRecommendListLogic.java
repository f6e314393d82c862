/*
 * Sends requestRecommendList with the shared params from a RequestAction. It is the only logic
 * here that falls back to a new BaseParam when params is null.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.services.RetrofitCallManager;
import com.dravator.basic.dao.services.SubscribeService;

/**
 * Sends the request params to SubscribeService.requestRecommendList; the reply comes back as SubscribeRecommendListResult.
 */
public class RequestRecommendListLogic extends BaseLogic {

    /**
     * This may be null if getCommonParams() returns null, since the cast passes null through;
     * call() below handles that case.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    public RequestRecommendListLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public RequestRecommendListLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        // The SubscribeRecommendListResult type argument must match the class token given to
        // fetchMResponse.
        fireConcurrenceTask(new RequestAction<SubscribeRecommendListResult>(defaultCallBack) {
            @Override
            public SubscribeRecommendListResult call() {
                SubscribeService service = RetrofitManager.getInstance().retrofit.create(SubscribeService.class);
                // For example, when params is null, new BaseParam().getMapNotNull() is sent
                // instead, so the request still goes out with a default BaseParam's map rather
                // than throwing.
                return RetrofitCallManager.fetchMResponse(SubscribeRecommendListResult.class, service.requestRecommendList((params != null ? params : new BaseParam()).getMapNotNull()));
            }
        });
    }
}
