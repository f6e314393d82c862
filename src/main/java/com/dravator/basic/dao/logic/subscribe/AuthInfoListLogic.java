/*
 * Requests SubscribeService.authInfoList and returns an AuthInfoResponse. The object is built
 * first with a Messenger or RemoteCallbackList and a Bundle; invokeLogic then queues the
 * RequestAction whose call() makes the request.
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
import com.dravator.basic.dao.model.response.subscribe.AuthInfoResponse;
import com.dravator.basic.dao.services.RetrofitCallManager;
import com.dravator.basic.dao.services.SubscribeService;

/**
 * Sends the request params to SubscribeService.authInfoList; the reply comes back as AuthInfoResponse.
 */
public class AuthInfoListLogic extends BaseLogic {

    /**
     * Assigned from getCommonParams after the BaseLogic constructor completes; final, but its map
     * may change until call() reads it.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    public AuthInfoListLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public AuthInfoListLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<AuthInfoResponse>(defaultCallBack) {
            @Override
            public AuthInfoResponse call() {
                // Retrofit.create makes a new SubscribeService proxy each time call() runs.
                SubscribeService service = RetrofitManager.getInstance().retrofit.create(SubscribeService.class);
                // fetchMResponse is given AuthInfoResponse.class as the result type.
                return RetrofitCallManager.fetchMResponse(AuthInfoResponse.class, service.authInfoList(params.getMapNotNull()));
            }
        });
    }
}
