/*
 * Fetches getUnitList from PoliticsService in a task: invokeLogic hands fireConcurrenceTask a
 * RequestAction tied to defaultCallBack, and the action's call performs the request and returns
 * GetUnitListResponse.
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
import com.dravator.basic.dao.model.response.politics.GetUnitListResponse;
import com.dravator.basic.dao.services.PoliticsService;
import com.dravator.basic.dao.services.RetrofitCallManager;

/**
 * Sends the request params to PoliticsService.getUnitList; the reply comes back as GetUnitListResponse.
 */
public class GetUnitListLogic extends BaseLogic {

    /**
     * Set after the superclass constructor returns; the cast lets null through but throws
     * ClassCastException for any other non-BaseParam value.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    /**
     * Messenger form; arguments forwarded unchanged to BaseLogic.
     */
    public GetUnitListLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public GetUnitListLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<GetUnitListResponse>(defaultCallBack) {
            @Override
            public GetUnitListResponse call() {
                PoliticsService service = RetrofitManager.getInstance().retrofit.create(PoliticsService.class);
                // No fallback for a null params here: getMapNotNull on null throws
                // NullPointerException when the action runs.
                return RetrofitCallManager.fetchMResponse(GetUnitListResponse.class, service.getUnitList(params.getMapNotNull()));
            }
        });
    }
}
