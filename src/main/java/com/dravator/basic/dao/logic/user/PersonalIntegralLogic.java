/*
 * Runs one user-service request for personal integral data: invokeLogic wraps a Retrofit call in a
 * RequestAction created with defaultCallBack and passes it to fireConcurrenceTask, and the
 * action's result is typed as PersonalIntegralResponse.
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
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse;
import com.dravator.basic.dao.services.RetrofitCallManager;
import com.dravator.basic.dao.services.UserService;

/**
 * Sends the request params to UserService.personalIntegral; the reply comes back as PersonalIntegralResponse.
 */
public class PersonalIntegralLogic extends BaseLogic {

    /**
     * A field initializer, so getCommonParams() runs just after the BaseLogic constructor returns;
     * the cast fails with ClassCastException for a value that is not a BaseParam.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    public PersonalIntegralLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public PersonalIntegralLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<PersonalIntegralResponse>(defaultCallBack) {
            @Override
            public PersonalIntegralResponse call() {
                UserService service = RetrofitManager.getInstance().retrofit.create(UserService.class);
                // A null params is replaced by a fresh BaseParam, so the request still goes out,
                // carrying that empty object's map.
                return RetrofitCallManager.fetchMResponse(PersonalIntegralResponse.class, service.personalIntegral((params != null ? params : new BaseParam()).getMapNotNull()));
            }
        });
    }
}
