/*
 * Makes a userFollowList request per invokeLogic call and returns UserFollowListResponse. The base
 * class supplies the params, the callback and fireConcurrenceTask, and this class only picks the
 * endpoint and the result type.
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
import com.dravator.basic.dao.model.response.subscribe.UserFollowListResponse;
import com.dravator.basic.dao.services.RetrofitCallManager;
import com.dravator.basic.dao.services.SubscribeService;

/**
 * Sends the request params to SubscribeService.userFollowList; the reply comes back as UserFollowListResponse.
 */
public class UserFollowListLogic extends BaseLogic {

    /**
     * Initialized after BaseLogic's constructor, and final, so it cannot be reassigned once the
     * instance exists.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    public UserFollowListLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public UserFollowListLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        // Building the anonymous action captures this instance, which is how call() reaches params
        // later.
        fireConcurrenceTask(new RequestAction<UserFollowListResponse>(defaultCallBack) {
            @Override
            public UserFollowListResponse call() {
                // A service proxy is created on each call() from the Retrofit object held by
                // RetrofitManager.
                SubscribeService service = RetrofitManager.getInstance().retrofit.create(SubscribeService.class);
                return RetrofitCallManager.fetchMResponse(UserFollowListResponse.class, service.userFollowList(params.getMapNotNull()));
            }
        });
    }
}
