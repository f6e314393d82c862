/*
 * Runs the getQaList request of PoliticsService as a task: a RequestAction built with
 * defaultCallBack goes to fireConcurrenceTask, and its call creates the service, sends the params
 * map and returns GetQaListResponse.
 */
package com.dravator.basic.dao.logic.politics;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.politics.GetQaListResponse;
import com.dravator.basic.dao.services.PoliticsService;
import com.dravator.basic.dao.services.RetrofitCallManager;

/**
 * Sends the request params to PoliticsService.getQaList; the reply comes back as GetQaListResponse.
 */
public class GetQaListLogic extends BaseLogic {

    /**
     * Java runs this after super(...), so getCommonParams is called on a fully constructed
     * BaseLogic part; other types fail the cast.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    public GetQaListLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    /**
     * RemoteCallbackList variant; only the reply channel differs from the Messenger one.
     */
    public GetQaListLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<GetQaListResponse>(defaultCallBack) {
            @Override
            public GetQaListResponse call() {
                PoliticsService service = RetrofitManager.getInstance().retrofit.create(PoliticsService.class);
                // The map is taken from params when the action runs, not when invokeLogic is
                // called.
                return RetrofitCallManager.fetchMResponse(GetQaListResponse.class, service.getQaList(params.getMapNotNull()));
            }
        });
    }
}
