/*
 * Loads an OSSConfigBean through BaseLogic's task flow. The constructors forward to the
 * superclass. invokeLogic wraps the request in a RequestAction tied to defaultCallBack, and call()
 * creates SubscribeService, calls oSSConfig with the non-null params map, and returns the bean
 * RetrofitCallManager builds.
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
import com.dravator.basic.dao.model.response.subscribe.OSSConfigBean;
import com.dravator.basic.dao.services.RetrofitCallManager;
import com.dravator.basic.dao.services.SubscribeService;

/**
 * Sends the request params to SubscribeService.oSSConfig; the reply comes back as OSSConfigBean.
 */
public class OSSConfigLogic extends BaseLogic {

    /**
     * Runs after super(...) returns; a non-BaseParam result from getCommonParams throws
     * ClassCastException here.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    public OSSConfigLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    /**
     * Same as the Messenger constructor but with a RemoteCallbackList.
     */
    public OSSConfigLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<OSSConfigBean>(defaultCallBack) {
            @Override
            public OSSConfigBean call() {
                SubscribeService service = RetrofitManager.getInstance().retrofit.create(SubscribeService.class);
                // The params map is read when call() executes, not at construction, so later
                // changes to params are picked up.
                return RetrofitCallManager.fetchMResponse(OSSConfigBean.class, service.oSSConfig(params.getMapNotNull()));
            }
        });
    }
}
