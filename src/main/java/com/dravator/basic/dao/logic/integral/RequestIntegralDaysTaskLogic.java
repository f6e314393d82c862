/*
 * Performs the requestIntegralDaysTask call as a BaseLogic task, with invokeLogic handing a
 * RequestAction bound to defaultCallBack to fireConcurrenceTask. Unlike most request classes here,
 * call() accepts a null params by sending the map of a new BaseParam instead.
 */
package com.dravator.basic.dao.logic.integral;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.integral.IntegralDaysTaskResponse;
import com.dravator.basic.dao.services.MainService;
import com.dravator.basic.dao.services.RetrofitCallManager;

/**
 * Sends the request params to MainService.requestIntegralDaysTask; the reply comes back as IntegralDaysTaskResponse.
 */
public class RequestIntegralDaysTaskLogic extends BaseLogic {

    /**
     * May be null if getCommonParams() returns null, since casting null succeeds; the call below
     * allows for that.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    public RequestIntegralDaysTaskLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public RequestIntegralDaysTaskLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<IntegralDaysTaskResponse>(defaultCallBack) {
            @Override
            public IntegralDaysTaskResponse call() {
                MainService service = RetrofitManager.getInstance().retrofit.create(MainService.class);
                // If params is null, a new BaseParam() supplies the map, so the request is still
                // made; otherwise the captured params is used.
                return RetrofitCallManager.fetchMResponse(IntegralDaysTaskResponse.class, service.requestIntegralDaysTask((params != null ? params : new BaseParam()).getMapNotNull()));
            }
        });
    }
}
