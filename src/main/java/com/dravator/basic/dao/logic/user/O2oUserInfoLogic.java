/*
 * Loads O2o user info: a concurrent RequestAction sends BaseLogic's common params through
 * UserService.o2oUserInfo, and RetrofitCallManager returns the reply as O2OObjResponse.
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
import com.dravator.basic.dao.model.response.user.O2OObjResponse;
import com.dravator.basic.dao.services.RetrofitCallManager;
import com.dravator.basic.dao.services.UserService;

/**
 * Sends the request params to UserService.o2oUserInfo; the reply comes back as O2OObjResponse.
 */
public class O2oUserInfoLogic extends BaseLogic {

    public final BaseParam params = (BaseParam) getCommonParams();

    /**
     * Only forwards to BaseLogic; the other constructor differs by passing a RemoteCallbackList
     * instead of a Messenger.
     */
    public O2oUserInfoLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public O2oUserInfoLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<O2OObjResponse>(defaultCallBack) {
            @Override
            public O2OObjResponse call() {
                // A new UserService proxy comes from the shared RetrofitManager Retrofit instance
                // each time call() runs.
                UserService service = RetrofitManager.getInstance().retrofit.create(UserService.class);
                // Params is used without a null check; O2OObjResponse.class sets the decoded type.
                return RetrofitCallManager.fetchMResponse(O2OObjResponse.class, service.o2oUserInfo(params.getMapNotNull()));
            }
        });
    }
}
