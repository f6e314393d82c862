/*
 * Submits a media registration as a BaseLogic task whose reply is a MediaIdCreateResponse.
 * Construction only forwards to the superclass. invokeLogic hands fireConcurrenceTask a
 * RequestAction bound to defaultCallBack, and call() creates SubscribeService, sends the non-null
 * params map through registerMedia, and returns RetrofitCallManager's result.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.subscribe.MediaIdCreateResponse;
import com.dravator.basic.dao.services.RetrofitCallManager;
import com.dravator.basic.dao.services.SubscribeService;

/**
 * Sends the request params to SubscribeService.registerMedia; the reply comes back as MediaIdCreateResponse.
 */
public class RegisterMediaLogic extends BaseLogic {

    /**
     * Runs after super(...) returns, so getCommonParams sees BaseLogic's state; a non-BaseParam
     * result throws ClassCastException.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    public RegisterMediaLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    /**
     * Takes a RemoteCallbackList instead of a Messenger; otherwise the same.
     */
    public RegisterMediaLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<MediaIdCreateResponse>(defaultCallBack) {
            @Override
            public MediaIdCreateResponse call() {
                SubscribeService service = RetrofitManager.getInstance().retrofit.create(SubscribeService.class);
                // The class token lets fetchMResponse return a MediaIdCreateResponse matching this
                // action's type parameter.
                return RetrofitCallManager.fetchMResponse(MediaIdCreateResponse.class, service.registerMedia(params.getMapNotNull()));
            }
        });
    }
}
