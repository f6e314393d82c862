/*
 * Requests getCodeList from PoliticsService in a task: invokeLogic passes fireConcurrenceTask a
 * RequestAction built with defaultCallBack, and the action's call performs the request and returns
 * GetCodeListResponse.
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
import com.dravator.basic.dao.model.response.politics.GetCodeListResponse;
import com.dravator.basic.dao.services.PoliticsService;
import com.dravator.basic.dao.services.RetrofitCallManager;

/**
 * Sends the request params to PoliticsService.getCodeList; the reply comes back as GetCodeListResponse.
 */
public class GetCodeListLogic extends BaseLogic {

    /**
     * Reference fixed after the superclass constructor runs; the cast accepts null but rejects any
     * other type with ClassCastException.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    /**
     * Messenger form; arguments go to BaseLogic unchanged.
     */
    public GetCodeListLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public GetCodeListLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<GetCodeListResponse>(defaultCallBack) {
            @Override
            public GetCodeListResponse call() {
                PoliticsService service = RetrofitManager.getInstance().retrofit.create(PoliticsService.class);
                // The params map is built when the action runs, so a null params fails here rather
                // than in invokeLogic.
                return RetrofitCallManager.fetchMResponse(GetCodeListResponse.class, service.getCodeList(params.getMapNotNull()));
            }
        });
    }
}
