/*
 * Wraps one Retrofit request in a queued action. The parameters are taken from BaseLogic when the
 * object is built, and invokeLogic queues a RequestAction. Only when that action runs is the
 * parameter map built and passed, with CanPaiPaiResponse.class, to
 * RetrofitCallManager.fetchMResponse.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.subscribe.CanPaiPaiResponse;
import com.dravator.basic.dao.services.RetrofitCallManager;
import com.dravator.basic.dao.services.SubscribeService;

/**
 * Sends the request params to SubscribeService.canPaiPaiMedia; the reply comes back as CanPaiPaiResponse.
 */
public class CanPaiPaiMediaLogic extends BaseLogic {

    /**
     * Java runs this initializer after the super constructor has returned, so getCommonParams is
     * called on a fully built BaseLogic. A result that is not a BaseParam throws
     * ClassCastException during construction.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    public CanPaiPaiMediaLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public CanPaiPaiMediaLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<CanPaiPaiResponse>(defaultCallBack) {
            @Override
            public CanPaiPaiResponse call() {
                SubscribeService service = RetrofitManager.getInstance().retrofit.create(SubscribeService.class);
                // params is dereferenced without a check, so it must be non-null here; changes
                // made to it before the action runs are included in the map.
                return RetrofitCallManager.fetchMResponse(CanPaiPaiResponse.class, service.canPaiPaiMedia(params.getMapNotNull()));
            }
        });
    }
}
