/*
 * Issues one requestMyBurst request: invokeLogic gives fireConcurrenceTask a RequestAction whose
 * call() creates BurstService, sends the params map and returns the reply parsed as MyBurstResult.
 */
package com.dravator.basic.dao.logic.burst;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.burst.MyBurstResult;
import com.dravator.basic.dao.services.BurstService;
import com.dravator.basic.dao.services.RetrofitCallManager;

/**
 * Sends the request params to BurstService.requestMyBurst; the reply comes back as MyBurstResult.
 */
public class RequestMyBurstLogic extends BaseLogic {

    /**
     * Runs after super() returns, per Java's field initializer order, so BaseLogic's constructor
     * is done; a non-BaseParam from getCommonParams makes the cast throw ClassCastException.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    /**
     * Each constructor only forwards its arguments to the matching BaseLogic constructor.
     */
    public RequestMyBurstLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public RequestMyBurstLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        // The action holds defaultCallBack; the request itself is deferred to call().
        fireConcurrenceTask(new RequestAction<MyBurstResult>(defaultCallBack) {
            @Override
            public MyBurstResult call() {
                BurstService service = RetrofitManager.getInstance().retrofit.create(BurstService.class);
                // Params are read into a map when call() executes, so their state at that time is
                // what gets sent.
                return RetrofitCallManager.fetchMResponse(MyBurstResult.class, service.requestMyBurst(params.getMapNotNull()));
            }
        });
    }
}
