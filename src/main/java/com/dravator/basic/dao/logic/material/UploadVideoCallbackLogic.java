/*
 * Wraps one upload-video-callback request in a BaseLogic task. Either constructor passes its reply
 * channel up to BaseLogic. invokeLogic then queues a RequestAction built around defaultCallBack.
 * When that action's call() runs, it creates the MaterialService proxy, sends
 * params.getMapNotNull(), and lets RetrofitCallManager.fetchMResponse produce the
 * UploadVideoCallbackResponse it returns.
 */
package com.dravator.basic.dao.logic.material;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.material.UploadVideoCallbackResponse;
import com.dravator.basic.dao.services.MaterialService;
import com.dravator.basic.dao.services.RetrofitCallManager;

/**
 * Sends the request params to MaterialService.uploadVideoCallbackByMap; the reply comes back as UploadVideoCallbackResponse.
 */
public class UploadVideoCallbackLogic extends BaseLogic {

    /**
     * Field initializers run after super(...) returns, so params is assigned only once the
     * BaseLogic constructor has finished. If getCommonParams() yields something that is not a
     * BaseParam, construction fails here with a ClassCastException.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    public UploadVideoCallbackLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public UploadVideoCallbackLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<UploadVideoCallbackResponse>(defaultCallBack) {
            @Override
            public UploadVideoCallbackResponse call() {
                MaterialService service = RetrofitManager.getInstance().retrofit.create(MaterialService.class);
                return RetrofitCallManager.fetchMResponse(UploadVideoCallbackResponse.class, service.uploadVideoCallbackByMap(params.getMapNotNull()));
            }
        });
    }
}
