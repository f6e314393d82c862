/*
 * Fetches the station list. The caller fills params and calls invokeLogic, which hands a
 * RequestAction to fireConcurrenceTask. Its call() builds the PracticeService proxy, sends the
 * params map to requestStationList, and returns the StationListResponse from
 * RetrofitCallManager.fetchMResponse.
 */
package com.dravator.basic.dao.logic.practice;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.practice.StationListResponse;
import com.dravator.basic.dao.services.PracticeService;
import com.dravator.basic.dao.services.RetrofitCallManager;

/**
 * Sends the request params to PracticeService.requestStationList; the reply comes back as StationListResponse.
 */
public class RequestStationListLogic extends BaseLogic {

    /**
     * Runs after BaseLogic's constructor, so getCommonParams is called on a fully constructed
     * superclass.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    public RequestStationListLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public RequestStationListLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        // The inherited defaultCallBack is the only handler given, so this class adds no reply
        // logic.
        fireConcurrenceTask(new RequestAction<StationListResponse>(defaultCallBack) {
            @Override
            public StationListResponse call() {
                PracticeService service = RetrofitManager.getInstance().retrofit.create(PracticeService.class);
                return RetrofitCallManager.fetchMResponse(StationListResponse.class, service.requestStationList(params.getMapNotNull()));
            }
        });
    }
}
