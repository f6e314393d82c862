/*
 * Asks RTFService.requestVodIsCategory for a VodIsClassificationResult. Construction only passes
 * the context, the Messenger or RemoteCallbackList and the Bundle to BaseLogic; invokeLogic then
 * fires a concurrent RequestAction whose call() performs the request.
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
import com.dravator.basic.dao.model.response.rtf.VodIsClassificationResult;
import com.dravator.basic.dao.services.RTFService;
import com.dravator.basic.dao.services.RetrofitCallManager;

/**
 * Sends the request params to RTFService.requestVodIsCategory; the reply comes back as VodIsClassificationResult.
 */
public class RequestVodIsCategoryLogic extends BaseLogic {

    /**
     * Final reference created from getCommonParams after the super constructor finishes; its
     * contents can still change before call() reads them.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    public RequestVodIsCategoryLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public RequestVodIsCategoryLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<VodIsClassificationResult>(defaultCallBack) {
            @Override
            public VodIsClassificationResult call() {
                // Retrofit.create makes a fresh dynamic proxy for the RTFService interface on
                // every run of call().
                RTFService service = RetrofitManager.getInstance().retrofit.create(RTFService.class);
                return RetrofitCallManager.fetchMResponse(VodIsClassificationResult.class, service.requestVodIsCategory(params.getMapNotNull()));
            }
        });
    }
}
