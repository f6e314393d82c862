/*
 * Fetches a live list from TxLiveService as one concurrent task per invokeLogic call, with
 * defaultCallBack given the result. Its reply type, ALLiveListResponse, comes from the allive
 * response package, not the txlive one used by its neighbours. params is the only input and is
 * read at call time.
 */
package com.dravator.basic.dao.logic.txlive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.allive.ALLiveListResponse;
import com.dravator.basic.dao.services.RetrofitCallManager;
import com.dravator.basic.dao.services.TxLiveService;

/**
 * Sends the request params to TxLiveService.getLiveList; the reply comes back as ALLiveListResponse.
 */
public class GetLiveListLogic extends BaseLogic {

    /**
     * This runs after super(...) returns; the cast throws ClassCastException if getCommonParams()
     * returns another type.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    public GetLiveListLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public GetLiveListLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<ALLiveListResponse>(defaultCallBack) {
            @Override
            public ALLiveListResponse call() {
                TxLiveService service = RetrofitManager.getInstance().retrofit.create(TxLiveService.class);
                // The class token tells fetchMResponse to return an ALLiveListResponse, matching
                // RequestAction's type argument.
                return RetrofitCallManager.fetchMResponse(ALLiveListResponse.class, service.getLiveList(params.getMapNotNull()));
            }
        });
    }
}
