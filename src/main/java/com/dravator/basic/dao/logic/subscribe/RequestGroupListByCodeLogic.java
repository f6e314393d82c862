/*
 * Turns an invokeLogic call into a requestGroupListByCode request made inside a RequestAction. The
 * only state is the final params field, which every action built here reads.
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
import com.dravator.basic.dao.model.response.subscribe.MediaGroupListResult;
import com.dravator.basic.dao.services.RetrofitCallManager;
import com.dravator.basic.dao.services.SubscribeService;

/**
 * Sends the request params to SubscribeService.requestGroupListByCode; the reply comes back as MediaGroupListResult.
 */
public class RequestGroupListByCodeLogic extends BaseLogic {

    /**
     * The cast lets null through but throws ClassCastException if getCommonParams() returns some
     * other type. That happens during construction, before invokeLogic can run.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    /**
     * This is the Messenger variant; the RemoteCallbackList constructor below differs only in the
     * transport it passes up to BaseLogic.
     */
    public RequestGroupListByCodeLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public RequestGroupListByCodeLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<MediaGroupListResult>(defaultCallBack) {
            @Override
            public MediaGroupListResult call() {
                // The service proxy is created from RetrofitManager's retrofit object on every
                // call() rather than kept in a field.
                SubscribeService service = RetrofitManager.getInstance().retrofit.create(SubscribeService.class);
                return RetrofitCallManager.fetchMResponse(MediaGroupListResult.class, service.requestGroupListByCode(params.getMapNotNull()));
            }
        });
    }
}
