/*
 * Sends the parameter map to RecordService.mediaUploadFileByMap inside a queued RequestAction and
 * hands back an InputFileResponse built by RetrofitCallManager.fetchMResponse; the only
 * per-request state here is params, which is read when the task runs.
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
import com.dravator.basic.dao.model.response.alrecord.InputFileResponse;
import com.dravator.basic.dao.services.RecordService;
import com.dravator.basic.dao.services.RetrofitCallManager;

/**
 * Sends the request params to RecordService.mediaUploadFileByMap; the reply comes back as InputFileResponse.
 */
public class MediaUploadFileLogic extends BaseLogic {

    /**
     * Field initialisers execute after super, so BaseLogic's constructor sees this as null; the
     * cast fails with ClassCastException for any other getCommonParams type.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    public MediaUploadFileLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public MediaUploadFileLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<InputFileResponse>(defaultCallBack) {
            @Override
            public InputFileResponse call() {
                RecordService service = RetrofitManager.getInstance().retrofit.create(RecordService.class);
                // The map is built at call time, so it reflects params as they are when the task
                // executes, not when invokeLogic was called.
                return RetrofitCallManager.fetchMResponse(InputFileResponse.class, service.mediaUploadFileByMap(params.getMapNotNull()));
            }
        });
    }
}
