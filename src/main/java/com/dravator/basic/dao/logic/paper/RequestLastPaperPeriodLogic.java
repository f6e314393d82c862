/*
 * Fetches requestPaperLastPeriod from PaperService in a task: the RequestAction handed to
 * fireConcurrenceTask is built with defaultCallBack, and its call creates the PaperService proxy
 * and returns the reply as PaperLastPeriodResult.
 */
package com.dravator.basic.dao.logic.paper;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.paper.PaperLastPeriodResult;
import com.dravator.basic.dao.services.PaperService;
import com.dravator.basic.dao.services.RetrofitCallManager;

/**
 * Sends the request params to PaperService.requestPaperLastPeriod; the reply comes back as PaperLastPeriodResult.
 */
public class RequestLastPaperPeriodLogic extends BaseLogic {

    /**
     * Set once, after BaseLogic's constructor has run; the cast to BaseParam lets a null through.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    public RequestLastPaperPeriodLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public RequestLastPaperPeriodLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<PaperLastPeriodResult>(defaultCallBack) {
            @Override
            public PaperLastPeriodResult call() {
                PaperService service = RetrofitManager.getInstance().retrofit.create(PaperService.class);
                // A null params is replaced by a freshly constructed BaseParam for this run only,
                // so the request still goes out with that object's map instead of failing with
                // NullPointerException.
                return RetrofitCallManager.fetchMResponse(PaperLastPeriodResult.class, service.requestPaperLastPeriod((params != null ? params : new BaseParam()).getMapNotNull()));
            }
        });
    }
}
