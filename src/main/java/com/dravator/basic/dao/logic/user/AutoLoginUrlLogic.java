/*
 * Requests an auto-login URL from MainService as a concurrent task with defaultCallBack as
 * receiver. Unlike its neighbours, it hands the service result to ParseNewsUtils.parseResult
 * rather than RetrofitCallManager.fetchMResponse, and it passes the class token second.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.services.MainService;
import com.dravator.basic.dao.utils.ParseNewsUtils;

/**
 * Sends the request params to MainService.requestAutoLoginUrl and parses the JSON reply into CommonResponse.
 */
public class AutoLoginUrlLogic extends BaseLogic {

    /**
     * Evaluated after BaseLogic's constructor returns; a non-BaseParam value throws
     * ClassCastException.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    public AutoLoginUrlLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public AutoLoginUrlLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<CommonResponse>(defaultCallBack) {
            @Override
            public CommonResponse call() {
                MainService service = RetrofitManager.getInstance().retrofit.create(MainService.class);
                // parseResult takes the raw service result first and the target class second, the
                // reverse of fetchMResponse.
                return ParseNewsUtils.parseResult(service.requestAutoLoginUrl(params.getMapNotNull()), CommonResponse.class);
            }
        });
    }
}
