/*
 * Shares its reply type, StreetListResponse, with RequestGroupStreetListLogic but calls
 * requestMyStreetList instead. params is fixed at construction and read only when the
 * RequestAction's call() runs; invokeLogic hands that action, bound to defaultCallBack, to
 * fireConcurrenceTask.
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
import com.dravator.basic.dao.model.response.community.StreetListResponse;
import com.dravator.basic.dao.services.CommunityService;
import com.dravator.basic.dao.services.RetrofitCallManager;

/**
 * Sends the request params to CommunityService.requestMyStreetList; the reply comes back as StreetListResponse.
 */
public class RequestMyStreetListLogic extends BaseLogic {

    public final BaseParam params = (BaseParam) getCommonParams();

    /**
     * Forwards a single Messenger reply channel and the request Bundle to BaseLogic and does
     * nothing else.
     */
    public RequestMyStreetListLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public RequestMyStreetListLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<StreetListResponse>(defaultCallBack) {
            @Override
            public StreetListResponse call() {
                // A fresh CommunityService proxy is built from RetrofitManager's Retrofit instance
                // on each call.
                CommunityService service = RetrofitManager.getInstance().retrofit.create(CommunityService.class);
                return RetrofitCallManager.fetchMResponse(StreetListResponse.class, service.requestMyStreetList(params.getMapNotNull()));
            }
        });
    }
}
