/*
 * Fetches a practice list. invokeLogic only wraps the request in a RequestAction and passes it to
 * fireConcurrenceTask. Later, call() builds the Retrofit service, sends the params map, and lets
 * RetrofitCallManager.fetchMResponse turn the Retrofit call into the typed reply.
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
import com.dravator.basic.dao.model.response.practice.PracticeActionResponse;
import com.dravator.basic.dao.services.PracticeService;
import com.dravator.basic.dao.services.RetrofitCallManager;

/**
 * Sends the request params to PracticeService.requestActionPracticeList; the reply comes back as PracticeActionResponse.
 */
public class RequestActionPracticeListLogic extends BaseLogic {

    public final BaseParam params = (BaseParam) getCommonParams();

    /**
     * Both constructors only forward their arguments to BaseLogic, and this class treats the
     * Messenger and RemoteCallbackList forms alike.
     */
    public RequestActionPracticeListLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public RequestActionPracticeListLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<PracticeActionResponse>(defaultCallBack) {
            @Override
            public PracticeActionResponse call() {
                PracticeService service = RetrofitManager.getInstance().retrofit.create(PracticeService.class);
                // params.getMapNotNull() runs when call() runs, so values put into params any time
                // before then are part of the request.
                return RetrofitCallManager.fetchMResponse(PracticeActionResponse.class, service.requestActionPracticeList(params.getMapNotNull()));
            }
        });
    }
}
