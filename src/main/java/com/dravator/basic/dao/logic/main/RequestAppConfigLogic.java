/*
 * Obtains the app configuration from requestAppConfigByMap as an AppConfigBean in a BaseLogic
 * task. invokeLogic passes a RequestAction bound to defaultCallBack to fireConcurrenceTask, and
 * its call() falls back to a new BaseParam when params is null.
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
import com.dravator.basic.dao.model.response.config.AppConfigBean;
import com.dravator.basic.dao.services.MainService;
import com.dravator.basic.dao.services.RetrofitCallManager;

/**
 * Sends the request params to MainService.requestAppConfigByMap; the reply comes back as AppConfigBean.
 */
public class RequestAppConfigLogic extends BaseLogic {

    /**
     * Null when getCommonParams() returns null, because casting null never throws; the request
     * below covers that case.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    public RequestAppConfigLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public RequestAppConfigLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<AppConfigBean>(defaultCallBack) {
            @Override
            public AppConfigBean call() {
                MainService service = RetrofitManager.getInstance().retrofit.create(MainService.class);
                // With params null, a new BaseParam() supplies the map; otherwise the captured
                // object's map is sent.
                return RetrofitCallManager.fetchMResponse(AppConfigBean.class, service.requestAppConfigByMap((params != null ? params : new BaseParam()).getMapNotNull()));
            }
        });
    }
}
