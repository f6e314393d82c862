/*
 * Requests RTFService.requestAllProgramList: invokeLogic hands fireConcurrenceTask a RequestAction
 * built with defaultCallBack, and its call creates the service proxy, sends the map from
 * params.getMapNotNull() and returns a ChoiceListResult via fetchMResponse.
 */
package com.dravator.basic.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;
import com.dravator.basic.dao.services.RTFService;
import com.dravator.basic.dao.services.RetrofitCallManager;

/**
 * Sends the request params to RTFService.requestAllProgramList; the reply comes back as ChoiceListResult.
 */
public class RequestAllProgramListLogic extends BaseLogic {

    /**
     * Field initialisers follow the super call, so this is null inside the BaseLogic constructor;
     * the cast throws ClassCastException if getCommonParams returns another type.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    public RequestAllProgramListLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public RequestAllProgramListLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<ChoiceListResult>(defaultCallBack) {
            @Override
            public ChoiceListResult call() {
                RTFService service = RetrofitManager.getInstance().retrofit.create(RTFService.class);
                // Replies are converted to ChoiceListResult, the type also used by RTFSearchLogic
                // and RequestChoiceListLogic.
                return RetrofitCallManager.fetchMResponse(ChoiceListResult.class, service.requestAllProgramList(params.getMapNotNull()));
            }
        });
    }
}
