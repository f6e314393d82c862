/*
 * Makes a requestMediaContentGatherList call each time invokeLogic runs and yields
 * MediaContentListGatherResult. The shared params object is read at construction but turned into a
 * map only inside call().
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
import com.dravator.basic.dao.model.response.subscribe.MediaContentListGatherResult;
import com.dravator.basic.dao.services.RetrofitCallManager;
import com.dravator.basic.dao.services.SubscribeService;

/**
 * Sends the request params to SubscribeService.requestMediaContentGatherList; the reply comes back as MediaContentListGatherResult.
 */
public class RequestMediaContentGatherListLogic extends BaseLogic {

    /**
     * The cast throws ClassCastException during construction if getCommonParams() returns a
     * non-BaseParam, so a bad parameter type fails before any action exists.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    public RequestMediaContentGatherListLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public RequestMediaContentGatherListLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        // The action carries defaultCallBack from BaseLogic; no custom callback is supplied for
        // this endpoint.
        fireConcurrenceTask(new RequestAction<MediaContentListGatherResult>(defaultCallBack) {
            @Override
            public MediaContentListGatherResult call() {
                SubscribeService service = RetrofitManager.getInstance().retrofit.create(SubscribeService.class);
                // The class token must name the same type as the RequestAction type argument,
                // because call() returns fetchMResponse's result directly.
                return RetrofitCallManager.fetchMResponse(MediaContentListGatherResult.class, service.requestMediaContentGatherList(params.getMapNotNull()));
            }
        });
    }
}
