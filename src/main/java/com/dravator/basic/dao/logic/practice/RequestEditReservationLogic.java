/*
 * Edits an existing reservation and mirrors RequestAddReservationLogic except that it calls
 * editReservation. The caller fills params, invokeLogic hands a RequestAction to
 * fireConcurrenceTask, and call() returns the CommonResponse that
 * RetrofitCallManager.fetchMResponse produces.
 */
package com.dravator.basic.dao.logic.practice;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.services.PracticeService;
import com.dravator.basic.dao.services.RetrofitCallManager;

/**
 * Sends the request params to PracticeService.editReservation; the reply comes back as CommonResponse.
 */
public class RequestEditReservationLogic extends BaseLogic {

    /**
     * The cast throws ClassCastException when getCommonParams returns anything other than a
     * BaseParam.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    public RequestEditReservationLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public RequestEditReservationLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        // defaultCallBack, inherited from BaseLogic, is the handler tied to this action.
        fireConcurrenceTask(new RequestAction<CommonResponse>(defaultCallBack) {
            @Override
            public CommonResponse call() {
                PracticeService service = RetrofitManager.getInstance().retrofit.create(PracticeService.class);
                return RetrofitCallManager.fetchMResponse(CommonResponse.class, service.editReservation(params.getMapNotNull()));
            }
        });
    }
}
