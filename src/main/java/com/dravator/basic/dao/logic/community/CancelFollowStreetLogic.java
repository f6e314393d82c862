/*
 * Issues one cancelFollowStreet request: invokeLogic passes fireConcurrenceTask a RequestAction,
 * whose call() creates CommunityService, sends the params map and returns the reply parsed as
 * CommonResponse.
 */
package com.dravator.basic.dao.logic.community;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.services.CommunityService;
import com.dravator.basic.dao.services.RetrofitCallManager;

/**
 * Sends the request params to CommunityService.cancelFollowStreet; the reply comes back as CommonResponse.
 */
public class CancelFollowStreetLogic extends BaseLogic {

    /**
     * Assigned after super() returns, by Java's initializer order, so BaseLogic's constructor has
     * already run; the cast throws ClassCastException for a non-BaseParam result.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    /**
     * Each constructor only forwards context, callback channel and Bundle to BaseLogic.
     */
    public CancelFollowStreetLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public CancelFollowStreetLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        // The action carries defaultCallBack; no network work happens until call() runs.
        fireConcurrenceTask(new RequestAction<CommonResponse>(defaultCallBack) {
            @Override
            public CommonResponse call() {
                CommunityService service = RetrofitManager.getInstance().retrofit.create(CommunityService.class);
                // Params are read into the request at send time inside call(), not when
                // invokeLogic was called.
                return RetrofitCallManager.fetchMResponse(CommonResponse.class, service.cancelFollowStreet(params.getMapNotNull()));
            }
        });
    }
}
