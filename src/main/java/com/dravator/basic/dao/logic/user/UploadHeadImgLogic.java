/*
 * Uploads a head image: invokeLogic queues a RequestAction, made with defaultCallBack, through
 * fireConcurrenceTask; its call() merges the params map and one file into a multipart body via
 * RequestBodyFactory, sends it to UserService.uploadHeadImg and returns an UploadHeadImgResult.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.RequestBodyFactory;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.params.user.UploadHeadImgParams;
import com.dravator.basic.dao.model.response.user.UploadHeadImgResult;
import com.dravator.basic.dao.services.RetrofitCallManager;
import com.dravator.basic.dao.services.UserService;

import java.util.Collections;

/**
 * Sends the request params and the picture file (as a multipart form) to UserService.uploadHeadImg; the reply comes back as UploadHeadImgResult.
 */
public class UploadHeadImgLogic extends BaseLogic {

    /**
     * Declared as BaseParam, but call() casts it to UploadHeadImgParams, so getCommonParams() must
     * yield that subclass; initialized after the BaseLogic constructor returns.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    public UploadHeadImgLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public UploadHeadImgLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<UploadHeadImgResult>(defaultCallBack) {
            @Override
            public UploadHeadImgResult call() {
                UserService service = RetrofitManager.getInstance().retrofit.create(UserService.class);
                // The file goes in a one-entry immutable map under the part name "file"; the cast
                // runs inside call(), so a wrong params type throws ClassCastException when the
                // action runs, not at construction.
                return RetrofitCallManager.fetchMResponse(UploadHeadImgResult.class, service.uploadHeadImg(RequestBodyFactory.buildMultipartBody(params.getMapNotNull(),
                        Collections.singletonMap("file", ((UploadHeadImgParams) params).getFile()))));
            }
        });
    }
}
