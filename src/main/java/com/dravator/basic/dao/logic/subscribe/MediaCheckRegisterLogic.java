/*
 * Sends the register-check request through BaseLogic's task flow. invokeLogic hands
 * fireConcurrenceTask a RequestAction bound to defaultCallBack. Its call() creates
 * SubscribeService from RetrofitManager, passes the non-null params map to mediaCheckRegister, and
 * lets RetrofitCallManager build the CheckRegisterResponse that is returned.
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
import com.dravator.basic.dao.model.response.subscribe.CheckRegisterResponse;
import com.dravator.basic.dao.services.RetrofitCallManager;
import com.dravator.basic.dao.services.SubscribeService;

/**
 * Sends the request params to SubscribeService.mediaCheckRegister; the reply comes back as CheckRegisterResponse.
 */
public class MediaCheckRegisterLogic extends BaseLogic {

    /**
     * Assigned after BaseLogic's constructor completes, since Java runs field initializers after
     * super(...); a wrong runtime type throws ClassCastException.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    public MediaCheckRegisterLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    /**
     * RemoteCallbackList form of the constructor; both variants defer entirely to the superclass.
     */
    public MediaCheckRegisterLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<CheckRegisterResponse>(defaultCallBack) {
            @Override
            public CheckRegisterResponse call() {
                SubscribeService service = RetrofitManager.getInstance().retrofit.create(SubscribeService.class);
                // The map is read inside call(), so it reflects params as they are when the task
                // runs, not when invokeLogic was called.
                return RetrofitCallManager.fetchMResponse(CheckRegisterResponse.class, service.mediaCheckRegister(params.getMapNotNull()));
            }
        });
    }
}
