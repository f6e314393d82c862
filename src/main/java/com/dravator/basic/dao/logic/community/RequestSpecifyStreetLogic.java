/*
 * Runs the requestSpecifyStreet call of CommunityService as a BaseLogic task and yields a
 * SpecifyStreetResponse. Construction captures params. invokeLogic packages the request in a
 * RequestAction with defaultCallBack, whose call() builds the Retrofit proxy, sends the parameter
 * map and has fetchMResponse convert the reply.
 */
package com.dravator.basic.dao.logic.community;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.community.SpecifyStreetResponse;
import com.dravator.basic.dao.services.CommunityService;
import com.dravator.basic.dao.services.RetrofitCallManager;

/**
 * Sends the request params to CommunityService.requestSpecifyStreet; the reply comes back as SpecifyStreetResponse.
 */
public class RequestSpecifyStreetLogic extends BaseLogic {

    /**
     * Assigned after BaseLogic's constructor, since field initializers follow super(...); a common
     * params object that is not a BaseParam fails this cast.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    public RequestSpecifyStreetLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public RequestSpecifyStreetLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        // invokeLogic itself sends nothing; the request is made inside call().
        fireConcurrenceTask(new RequestAction<SpecifyStreetResponse>(defaultCallBack) {
            @Override
            public SpecifyStreetResponse call() {
                CommunityService service = RetrofitManager.getInstance().retrofit.create(CommunityService.class);
                return RetrofitCallManager.fetchMResponse(SpecifyStreetResponse.class, service.requestSpecifyStreet(params.getMapNotNull()));
            }
        });
    }
}
