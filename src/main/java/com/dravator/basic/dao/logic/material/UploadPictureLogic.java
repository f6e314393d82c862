/*
 * Sends a picture upload through uploadPictureByMap as a BaseLogic task and types the reply as
 * UploadPictureResponse. The parameter object is captured at construction and turned into a map
 * inside the RequestAction's call(); invokeLogic hands that action, bound to defaultCallBack, to
 * fireConcurrenceTask.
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
import com.dravator.basic.dao.model.response.material.UploadPictureResponse;
import com.dravator.basic.dao.services.MaterialService;
import com.dravator.basic.dao.services.RetrofitCallManager;

/**
 * Sends the request params to MaterialService.uploadPictureByMap; the reply comes back as UploadPictureResponse.
 */
public class UploadPictureLogic extends BaseLogic {

    /**
     * Initialized after the BaseLogic constructor returns; a null from getCommonParams() passes
     * the cast unchanged.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    public UploadPictureLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public UploadPictureLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<UploadPictureResponse>(defaultCallBack) {
            @Override
            public UploadPictureResponse call() {
                // A new MaterialService proxy is created from RetrofitManager's Retrofit instance
                // each time call() runs.
                MaterialService service = RetrofitManager.getInstance().retrofit.create(MaterialService.class);
                return RetrofitCallManager.fetchMResponse(UploadPictureResponse.class, service.uploadPictureByMap(params.getMapNotNull()));
            }
        });
    }
}
