/*
 * Requests requestActResDetails from PracticeService in a task: invokeLogic builds a RequestAction
 * with defaultCallBack and hands it to fireConcurrenceTask, and the action's call creates the
 * PracticeService proxy and returns the reply as ActResBean.
 */
package com.dravator.basic.dao.logic.practice;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.practice.ActResBean;
import com.dravator.basic.dao.services.PracticeService;
import com.dravator.basic.dao.services.RetrofitCallManager;

/**
 * Sends the request params to PracticeService.requestActResDetails; the reply comes back as ActResBean.
 */
public class RequestActResDetailsLogic extends BaseLogic {

    /**
     * Set after the superclass constructor runs; a non-BaseParam result fails the cast, null
     * passes it.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    /**
     * Messenger constructor; arguments pass unchanged to BaseLogic.
     */
    public RequestActResDetailsLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public RequestActResDetailsLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<ActResBean>(defaultCallBack) {
            @Override
            public ActResBean call() {
                PracticeService service = RetrofitManager.getInstance().retrofit.create(PracticeService.class);
                // params is read without a null check when the action runs, so a null value throws
                // NullPointerException here.
                return RetrofitCallManager.fetchMResponse(ActResBean.class, service.requestActResDetails(params.getMapNotNull()));
            }
        });
    }
}
