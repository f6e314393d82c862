/*
 * Queues one multipart upload per invokeLogic call. Its call() turns the params into form fields,
 * adds the file list from FeedBackParams under a single part name and sends the body through
 * UserService.feedBack. The action is built with the inherited defaultCallBack.
 */
package com.dravator.basic.dao.logic.user;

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
import com.dravator.basic.dao.model.params.user.FeedBackParams;
import com.dravator.basic.dao.services.RetrofitCallManager;
import com.dravator.basic.dao.services.UserService;

import java.util.Collections;

/**
 * Sends the request params and the pictures (as a multipart form's files) to UserService.feedBack; the reply comes back as CommonResponse.
 */
public class FeedBackLogic extends BaseLogic {

    /**
     * Filled after BaseLogic's constructor runs; it is declared as BaseParam, but call() needs it
     * to be a FeedBackParams.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    public FeedBackLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public FeedBackLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<CommonResponse>(defaultCallBack) {
            @Override
            public CommonResponse call() {
                UserService service = RetrofitManager.getInstance().retrofit.create(UserService.class);
                // The cast throws ClassCastException if the common params are any other type;
                // Collections.singletonMap gives an immutable one-entry map, so "files" is the
                // only file field name sent.
                return RetrofitCallManager.fetchMResponse(CommonResponse.class, service.feedBack(RequestBodyFactory.buildMultipartBody(params.getMapNotNull(),
                        Collections.singletonMap("files", ((FeedBackParams) params).getFiles()))));
            }
        });
    }
}
