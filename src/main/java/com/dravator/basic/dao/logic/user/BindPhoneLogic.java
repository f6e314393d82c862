/*
 * Sends a phone-binding request through UserService as one concurrent task per invokeLogic call,
 * with defaultCallBack receiving the BindPhoneResult. The params object supplies all request
 * fields, and its map is taken when call() executes, not when invokeLogic runs.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.user.BindPhoneResult;
import com.dravator.basic.dao.services.RetrofitCallManager;
import com.dravator.basic.dao.services.UserService;

/**
 * Sends the request params to UserService.bindPhone; the reply comes back as BindPhoneResult.
 */
public class BindPhoneLogic extends BaseLogic {

    /**
     * Set after super(...) returns; the cast throws ClassCastException if getCommonParams()
     * returns another type.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    public BindPhoneLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public BindPhoneLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<BindPhoneResult>(defaultCallBack) {
            @Override
            public BindPhoneResult call() {
                UserService service = RetrofitManager.getInstance().retrofit.create(UserService.class);
                // The class token tells fetchMResponse to return a BindPhoneResult.
                return RetrofitCallManager.fetchMResponse(BindPhoneResult.class, service.bindPhone(params.getMapNotNull()));
            }
        });
    }
}
