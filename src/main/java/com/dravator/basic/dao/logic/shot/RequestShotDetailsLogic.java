/*
 * Calls ShotService.requestShotDetails and returns the parsed ShotBean. Construction hands the
 * context, Messenger or RemoteCallbackList and Bundle to BaseLogic; invokeLogic then fires the
 * RequestAction whose call() performs the request.
 */
package com.dravator.basic.dao.logic.shot;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.shot.ShotBean;
import com.dravator.basic.dao.services.RetrofitCallManager;
import com.dravator.basic.dao.services.ShotService;

/**
 * Sends the request params to ShotService.requestShotDetails; the reply comes back as ShotBean.
 */
public class RequestShotDetailsLogic extends BaseLogic {

    /**
     * Filled by getCommonParams after the super constructor; final, yet its map may change until
     * call() reads it.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    public RequestShotDetailsLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    /**
     * RemoteCallbackList constructor, the counterpart of the Messenger one above.
     */
    public RequestShotDetailsLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<ShotBean>(defaultCallBack) {
            @Override
            public ShotBean call() {
                ShotService service = RetrofitManager.getInstance().retrofit.create(ShotService.class);
                // ShotBean.class tells fetchMResponse which type to produce from the reply.
                return RetrofitCallManager.fetchMResponse(ShotBean.class, service.requestShotDetails(params.getMapNotNull()));
            }
        });
    }
}
