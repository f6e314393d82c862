/*
 * Requests the action show list. The caller fills params between construction and invokeLogic.
 * invokeLogic passes a RequestAction to fireConcurrenceTask, and its call() creates the
 * PracticeService proxy and returns what RetrofitCallManager.fetchMResponse produces from the
 * Retrofit call.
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
import com.dravator.basic.dao.model.response.practice.ActionShowResponse;
import com.dravator.basic.dao.services.PracticeService;
import com.dravator.basic.dao.services.RetrofitCallManager;

/**
 * Sends the request params to PracticeService.requestActionShowList; the reply comes back as ActionShowResponse.
 */
public class RequestActionShowListLogic extends BaseLogic {

    /**
     * Initialised only after the superclass constructor returns; a non-BaseParam result from
     * getCommonParams throws ClassCastException here.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    public RequestActionShowListLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public RequestActionShowListLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<ActionShowResponse>(defaultCallBack) {
            @Override
            public ActionShowResponse call() {
                PracticeService service = RetrofitManager.getInstance().retrofit.create(PracticeService.class);
                // The class literal given to fetchMResponse matches the RequestAction type
                // argument, so a change to the reply type must be made in both places.
                return RetrofitCallManager.fetchMResponse(ActionShowResponse.class, service.requestActionShowList(params.getMapNotNull()));
            }
        });
    }
}
