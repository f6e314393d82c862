/*
 * Fetches channel information through requestChannelInfo, typed as ChannelInfoResponse, as a
 * BaseLogic task. Construction stores params. invokeLogic hands a RequestAction tied to
 * defaultCallBack to fireConcurrenceTask, and call() creates the proxy and has fetchMResponse
 * convert the reply.
 */
package com.dravator.basic.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse;
import com.dravator.basic.dao.services.MainService;
import com.dravator.basic.dao.services.RetrofitCallManager;

/**
 * Sends the request params to MainService.requestChannelInfo; the reply comes back as ChannelInfoResponse.
 */
public class RequestChannelInfoLogic extends BaseLogic {

    /**
     * Initialized after super(...) returns, so getCommonParams() reads state BaseLogic has already
     * set.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    public RequestChannelInfoLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    /**
     * Alternative to the Messenger constructor that passes BaseLogic a RemoteCallbackList, which
     * can hold several callbacks.
     */
    public RequestChannelInfoLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<ChannelInfoResponse>(defaultCallBack) {
            @Override
            public ChannelInfoResponse call() {
                MainService service = RetrofitManager.getInstance().retrofit.create(MainService.class);
                return RetrofitCallManager.fetchMResponse(ChannelInfoResponse.class, service.requestChannelInfo(params.getMapNotNull()));
            }
        });
    }
}
