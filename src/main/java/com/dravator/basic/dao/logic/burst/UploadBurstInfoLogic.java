/*
 * Sends one tip-off, choosing its encoding at send time inside the RequestAction's call(): the
 * params must be an UploadBurstInfoParams, whose file list decides between the two BurstService
 * calls. invokeLogic only queues the action through fireConcurrenceTask, bound to defaultCallBack.
 */
package com.dravator.basic.dao.logic.burst;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.RequestBodyFactory;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.params.burst.UploadBurstInfoParams;
import com.dravator.basic.dao.services.BurstService;
import com.dravator.basic.dao.services.RetrofitCallManager;

import java.util.Collections;
import java.util.List;

/**
 * Sends a tip-off: with pictures as a multipart form (BurstService.uploadBurstInfo), else its params as a plain form
 * (uploadBurstInfoByMap); the reply comes back as CommonResponse.
 */
public class UploadBurstInfoLogic extends BaseLogic {

    /**
     * Set after super() returns, as Java runs field initializers then; typed as BaseParam, but
     * call() later casts it to UploadBurstInfoParams, so getCommonParams must return that subclass
     * here.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    /**
     * Both constructors forward to BaseLogic and set nothing else.
     */
    public UploadBurstInfoLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public UploadBurstInfoLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<CommonResponse>(defaultCallBack) {
            @Override
            public CommonResponse call() {
                BurstService service = RetrofitManager.getInstance().retrofit.create(BurstService.class);
                // Throws ClassCastException if params is any BaseParam other than
                // UploadBurstInfoParams; the list is read when call() runs.
                List<String> files = ((UploadBurstInfoParams) params).getFiles();
                // A null or empty list both fall to the plain-form path: files ["a.jpg"] go
                // multipart, while null or [] use uploadBurstInfoByMap.
                if (files != null && !files.isEmpty()) {
                    // The form fields come from the same params map as the plain path, and the
                    // whole list goes under the single key "files" in an immutable one-entry map.
                    return RetrofitCallManager.fetchMResponse(CommonResponse.class, service.uploadBurstInfo(
                            RequestBodyFactory.buildMultipartBody(params.getMapNotNull(), Collections.singletonMap("files", files))));
                }
                // Reached only with no files, so no multipart body is built and only the map is
                // sent.
                return RetrofitCallManager.fetchMResponse(CommonResponse.class, service.uploadBurstInfoByMap(params.getMapNotNull()));
            }
        });
    }
}
