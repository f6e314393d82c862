/*
 * Fetches the details of a place, typed as FieldBean. The caller fills params, then calls
 * invokeLogic, which passes a RequestAction to fireConcurrenceTask. That action's call() does the
 * Retrofit request and conversion.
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
import com.dravator.basic.dao.model.response.practice.FieldBean;
import com.dravator.basic.dao.services.PracticeService;
import com.dravator.basic.dao.services.RetrofitCallManager;

/**
 * Sends the request params to PracticeService.requestPlaceDetails; the reply comes back as FieldBean.
 */
public class RequestPlaceDetailsLogic extends BaseLogic {

    /**
     * Evaluated once per instance, after the BaseLogic constructor returns.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    public RequestPlaceDetailsLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public RequestPlaceDetailsLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        // Only the inherited defaultCallBack is handed to the action; no custom reply handling
        // exists here.
        fireConcurrenceTask(new RequestAction<FieldBean>(defaultCallBack) {
            @Override
            public FieldBean call() {
                PracticeService service = RetrofitManager.getInstance().retrofit.create(PracticeService.class);
                return RetrofitCallManager.fetchMResponse(FieldBean.class, service.requestPlaceDetails(params.getMapNotNull()));
            }
        });
    }
}
