/*
 * Logs out through a concurrent task whose call() sends the common params to UserService and
 * decodes the reply with RetrofitCallManager; BaseLogic owns both the params and defaultCallBack.
 */
package com.dravator.basic.dao.logic.user;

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
import com.dravator.basic.dao.services.UserService;

/**
 * Sends the request params to UserService.loginOut; the reply comes back as CommonResponse.
 */
public class LoginOutLogic extends BaseLogic {

    /**
     * Filled in only after BaseLogic's constructor has finished; the cast accepts null, which the
     * request step below handles.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    public LoginOutLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public LoginOutLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<CommonResponse>(defaultCallBack) {
            @Override
            public CommonResponse call() {
                // Retrofit.create makes a fresh UserService proxy from the shared RetrofitManager
                // instance each time call() runs.
                UserService service = RetrofitManager.getInstance().retrofit.create(UserService.class);
                // When params is null, a new BaseParam() is used instead, so the request still
                // goes out rather than throwing.
                return RetrofitCallManager.fetchMResponse(CommonResponse.class, service.loginOut((params != null ? params : new BaseParam()).getMapNotNull()));
            }
        });
    }
}
