/*
 * Fetches the subscription history list. The caller fills params, then invokeLogic queues a
 * RequestAction through fireConcurrenceTask. Its call() creates the PracticeService proxy and
 * returns the MySubsHistoryResponse made by RetrofitCallManager.fetchMResponse.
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
import com.dravator.basic.dao.model.response.practice.MySubsHistoryResponse;
import com.dravator.basic.dao.services.PracticeService;
import com.dravator.basic.dao.services.RetrofitCallManager;

/**
 * Sends the request params to PracticeService.requestMySubsHistory; the reply comes back as MySubsHistoryResponse.
 */
public class RequestMySubsHistoryLogic extends BaseLogic {

    /**
     * The cast requires a BaseParam; any other object from getCommonParams throws
     * ClassCastException.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    public RequestMySubsHistoryLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public RequestMySubsHistoryLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<MySubsHistoryResponse>(defaultCallBack) {
            @Override
            public MySubsHistoryResponse call() {
                PracticeService service = RetrofitManager.getInstance().retrofit.create(PracticeService.class);
                // RequestSubsDetailsLogic uses MySubsHistoryBean for a single entry, while this
                // list call uses MySubsHistoryResponse.
                return RetrofitCallManager.fetchMResponse(MySubsHistoryResponse.class, service.requestMySubsHistory(params.getMapNotNull()));
            }
        });
    }
}
