/*
 * Runs integralDetail as a BaseLogic task and yields an IntegralDetailBaseResponse, going through
 * MainService rather than CommunityService. params is captured at construction and turned into a
 * map only inside the RequestAction's call(), which invokeLogic hands, with defaultCallBack, to
 * fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.integral;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.integral.IntegralDetailBaseResponse;
import com.dravator.basic.dao.services.MainService;
import com.dravator.basic.dao.services.RetrofitCallManager;

/**
 * Sends the request params to MainService.integralDetail; the reply comes back as IntegralDetailBaseResponse.
 */
public class IntegralDetailLogic extends BaseLogic {

    /**
     * Initialized after super(...) returns, so getCommonParams() sees BaseLogic's constructed
     * state.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    public IntegralDetailLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public IntegralDetailLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<IntegralDetailBaseResponse>(defaultCallBack) {
            @Override
            public IntegralDetailBaseResponse call() {
                MainService service = RetrofitManager.getInstance().retrofit.create(MainService.class);
                // The class token tells fetchMResponse what to produce and has to agree with
                // call()'s return type.
                return RetrofitCallManager.fetchMResponse(IntegralDetailBaseResponse.class, service.integralDetail(params.getMapNotNull()));
            }
        });
    }
}
