/*
 * Bumps a read count and reports only whether the request succeeded, without going through
 * RetrofitCallManager. invokeLogic queues a RequestAction around defaultCallBack. Its call()
 * executes the Retrofit call on the spot and copies the HTTP outcome into a hand-made
 * CommonResponse, which it returns.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.services.NewsService;

import java.io.IOException;

/**
 * Sends the request params to NewsService.addReadCount, which answers with no body; success is the HTTP status.
 */
public class AddReadCountLogic extends BaseLogic {

    public final BaseParam params = (BaseParam) getCommonParams();

    public AddReadCountLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public AddReadCountLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<CommonResponse>(defaultCallBack) {
            @Override
            public CommonResponse call() {
                NewsService service = RetrofitManager.getInstance().retrofit.create(NewsService.class);
                CommonResponse result = new CommonResponse();
                try {
                    // execute() sends the request synchronously on the thread running call().
                    // isSuccessful is true only for 2xx codes, so a 204 reply sets _success true,
                    // while a 404 sets it false and leaves _response untouched.
                    result._success = service.addReadCount(params.getMapNotNull()).execute().isSuccessful();
                } catch (IOException e) {
                    // On an I/O failure the _success assignment never happens, so that field keeps
                    // whatever a new CommonResponse starts with, and the exception message is
                    // stored instead.
                    result._response = e.getMessage();
                }
                return result;
            }
        });
    }
}
