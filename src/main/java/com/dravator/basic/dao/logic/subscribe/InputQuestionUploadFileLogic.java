/*
 * Sends the inputQuestionUploadFile request from a queued RequestAction. The BaseParam captured at
 * construction is turned into a map inside call(), and RetrofitCallManager.fetchMResponse produces
 * an InputQuestionResponse, the same reply type that CreateQuestionLogic uses.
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
import com.dravator.basic.dao.model.response.subscribe.InputQuestionResponse;
import com.dravator.basic.dao.services.RetrofitCallManager;
import com.dravator.basic.dao.services.SubscribeService;

/**
 * Sends the request params to SubscribeService.inputQuestionUploadFile; the reply comes back as InputQuestionResponse.
 */
public class InputQuestionUploadFileLogic extends BaseLogic {

    /**
     * Set once after BaseLogic's constructor returns. A null result is stored as is and only fails
     * when call() dereferences it.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    public InputQuestionUploadFileLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public InputQuestionUploadFileLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        // invokeLogic only queues this action; nothing is sent until its call() is executed.
        fireConcurrenceTask(new RequestAction<InputQuestionResponse>(defaultCallBack) {
            @Override
            public InputQuestionResponse call() {
                SubscribeService service = RetrofitManager.getInstance().retrofit.create(SubscribeService.class);
                // The map is taken from params at run time, not when the action was queued.
                return RetrofitCallManager.fetchMResponse(InputQuestionResponse.class, service.inputQuestionUploadFile(params.getMapNotNull()));
            }
        });
    }
}
