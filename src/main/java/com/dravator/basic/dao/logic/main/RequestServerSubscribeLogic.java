/*
 * Sends a server subscribe request built from CommonParams and passes the resulting CommonResponse
 * to defaultCallBack. call() reads the params' non-null map, hands the main service's call to
 * RetrofitCallManager.fetchMResponse and returns that result unchanged.
 */
package com.dravator.basic.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.LogicDataManager;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.services.MainService;
import com.dravator.basic.dao.services.RetrofitCallManager;

public class RequestServerSubscribeLogic extends BaseLogic {

    /**
     * Cast from getCommonParams in both constructors. A bundle carrying another params type fails
     * there with a ClassCastException, not later when the request runs.
     */
    public final CommonParams params;

    public RequestServerSubscribeLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = (CommonParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<CommonResponse>(defaultCallBack) {
            @Override
            public CommonResponse call() {
                return RetrofitCallManager.fetchMResponse(CommonResponse.class,
                        LogicDataManager.getInstance(context).getMainDataManager().service.requestServerSubscribe(params.getMapNotNull()));
            }

        });
    }

    public RequestServerSubscribeLogic(Context context, RemoteCallbackList list, Bundle bundle) {
        super(context, list, bundle);
        params = (CommonParams) getCommonParams();
    }
}
