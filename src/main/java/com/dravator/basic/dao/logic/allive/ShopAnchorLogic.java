/*
 * Issues one shopAnchor request: invokeLogic passes a RequestAction to fireConcurrenceTask, and
 * call() creates ALService, sends the params map and returns the reply parsed as ShopListResponse.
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
import com.dravator.basic.dao.model.response.allive.ShopListResponse;
import com.dravator.basic.dao.services.ALService;
import com.dravator.basic.dao.services.RetrofitCallManager;

/**
 * Sends the request params to ALService.shopAnchor; the reply comes back as ShopListResponse.
 */
public class ShopAnchorLogic extends BaseLogic {

    /**
     * Set only after the BaseLogic constructor finishes, as Java orders field initializers after
     * super(); a result of getCommonParams that is not a BaseParam throws ClassCastException here.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    /**
     * Both constructors just forward to BaseLogic; no state of this class is set in them.
     */
    public ShopAnchorLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public ShopAnchorLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        // The action carries defaultCallBack; building it does not touch the network.
        fireConcurrenceTask(new RequestAction<ShopListResponse>(defaultCallBack) {
            @Override
            public ShopListResponse call() {
                ALService service = RetrofitManager.getInstance().retrofit.create(ALService.class);
                // A fresh ALService proxy is made on each call(), and params are read at that
                // moment too.
                return RetrofitCallManager.fetchMResponse(ShopListResponse.class, service.shopAnchor(params.getMapNotNull()));
            }
        });
    }
}
