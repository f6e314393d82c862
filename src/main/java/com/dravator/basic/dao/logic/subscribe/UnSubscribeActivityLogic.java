/*
 * Sends unSubscribeActivity with the same params flow and the same CommonResponse result as the
 * subscribe logic, differing only in the service method called.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.services.RetrofitCallManager;
import com.dravator.basic.dao.services.SubscribeService;

/**
 * Sends the request params to SubscribeService.unSubscribeActivity; the reply comes back as CommonResponse.
 */
public class UnSubscribeActivityLogic extends BaseLogic {

    /**
     * The cast runs at construction, so a non-BaseParam from getCommonParams() throws
     * ClassCastException before invokeLogic is ever reached.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    public UnSubscribeActivityLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public UnSubscribeActivityLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        // The RequestAction is built with defaultCallBack, the same callback field that every
        // logic in this set passes.
        fireConcurrenceTask(new RequestAction<CommonResponse>(defaultCallBack) {
            @Override
            public CommonResponse call() {
                // The proxy is a local created on each call(), so this class keeps no service
                // proxy between requests.
                SubscribeService service = RetrofitManager.getInstance().retrofit.create(SubscribeService.class);
                return RetrofitCallManager.fetchMResponse(CommonResponse.class, service.unSubscribeActivity(params.getMapNotNull()));
            }
        });
    }
}
