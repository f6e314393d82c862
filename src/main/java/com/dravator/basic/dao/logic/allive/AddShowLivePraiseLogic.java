/*
 * Runs the live praise request as a BaseLogic task. Callers put their entries into params before
 * invokeLogic, which passes fireConcurrenceTask a RequestAction tied to defaultCallBack. When that
 * action runs, call builds the ALService proxy and RetrofitCallManager.fetchMResponse maps the
 * reply.
 */
package com.dravator.basic.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.services.ALService;
import com.dravator.basic.dao.services.RetrofitCallManager;

/**
 * Sends the request params to ALService.addShowLivePraise; the reply comes back as CommonResponse.
 */
public class AddShowLivePraiseLogic extends BaseLogic {

    public final BaseParam params = (BaseParam) getCommonParams();

    /**
     * The two constructors differ only in handing BaseLogic a Messenger or a RemoteCallbackList
     * along with the context and the Bundle.
     */
    public AddShowLivePraiseLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public AddShowLivePraiseLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<CommonResponse>(defaultCallBack) {
            @Override
            public CommonResponse call() {
                ALService service = RetrofitManager.getInstance().retrofit.create(ALService.class);
                // getMapNotNull is called inside call, not when the logic is built.
                return RetrofitCallManager.fetchMResponse(CommonResponse.class, service.addShowLivePraise(params.getMapNotNull()));
            }
        });
    }
}
