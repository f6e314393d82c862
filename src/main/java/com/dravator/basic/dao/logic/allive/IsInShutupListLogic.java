/*
 * Sends ALService.isInShutupList through BaseLogic's task queue and types the reply as
 * IsInShutupListResponse. A constructor stores inputs in BaseLogic; invokeLogic wraps the HTTP
 * work in a RequestAction created with defaultCallBack.
 */
package com.dravator.basic.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.allive.IsInShutupListResponse;
import com.dravator.basic.dao.services.ALService;
import com.dravator.basic.dao.services.RetrofitCallManager;

/**
 * Sends the request params to ALService.isInShutupList; the reply comes back as IsInShutupListResponse.
 */
public class IsInShutupListLogic extends BaseLogic {

    /**
     * Java runs this initializer after super(...) returns, so getCommonParams runs on a finished
     * BaseLogic; a non-BaseParam result throws ClassCastException.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    public IsInShutupListLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public IsInShutupListLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<IsInShutupListResponse>(defaultCallBack) {
            @Override
            public IsInShutupListResponse call() {
                ALService service = RetrofitManager.getInstance().retrofit.create(ALService.class);
                // The map comes from params when call executes, not when invokeLogic queues the
                // action.
                return RetrofitCallManager.fetchMResponse(IsInShutupListResponse.class, service.isInShutupList(params.getMapNotNull()));
            }
        });
    }
}
