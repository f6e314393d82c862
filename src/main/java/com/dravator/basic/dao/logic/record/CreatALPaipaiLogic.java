/*
 * Sends a creatALPaipai request through RecordService: invokeLogic queues a RequestAction, and its
 * call sends the map from params.getMapNotNull() and returns the CreatPaipaiResponse produced by
 * RetrofitCallManager.fetchMResponse.
 */
package com.dravator.basic.dao.logic.record;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.alrecord.CreatPaipaiResponse;
import com.dravator.basic.dao.services.RecordService;
import com.dravator.basic.dao.services.RetrofitCallManager;

/**
 * Sends the request params to RecordService.creatALPaipai; the reply comes back as CreatPaipaiResponse.
 */
public class CreatALPaipaiLogic extends BaseLogic {

    /**
     * Assigned once, after the BaseLogic constructor has finished; its contents are read only when
     * the queued task calls getMapNotNull, so values added before then are sent.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    /**
     * The two constructors differ only in the channel handed to BaseLogic with the Bundle, a
     * Messenger or a RemoteCallbackList.
     */
    public CreatALPaipaiLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public CreatALPaipaiLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<CreatPaipaiResponse>(defaultCallBack) {
            @Override
            public CreatPaipaiResponse call() {
                RecordService service = RetrofitManager.getInstance().retrofit.create(RecordService.class);
                return RetrofitCallManager.fetchMResponse(CreatPaipaiResponse.class, service.creatALPaipai(params.getMapNotNull()));
            }
        });
    }
}
