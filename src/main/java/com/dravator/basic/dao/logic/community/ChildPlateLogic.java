/*
 * Issues one childPlate request: invokeLogic gives fireConcurrenceTask a RequestAction, and its
 * call() creates CommunityService, sends the params map and returns the reply parsed as
 * CommunityChannelBean, the same type CommunityChannelLogic uses.
 */
package com.dravator.basic.dao.logic.community;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.community.CommunityChannelBean;
import com.dravator.basic.dao.services.CommunityService;
import com.dravator.basic.dao.services.RetrofitCallManager;

/**
 * Sends the request params to CommunityService.childPlate; the reply comes back as CommunityChannelBean.
 */
public class ChildPlateLogic extends BaseLogic {

    /**
     * Evaluated after the BaseLogic constructor returns, as Java runs field initializers after
     * super(); getCommonParams must return a BaseParam or the cast throws ClassCastException.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    /**
     * Both constructors pass their arguments to BaseLogic unchanged.
     */
    public ChildPlateLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public ChildPlateLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        // Only the action tied to defaultCallBack is made here; the request runs in call().
        fireConcurrenceTask(new RequestAction<CommunityChannelBean>(defaultCallBack) {
            @Override
            public CommunityChannelBean call() {
                CommunityService service = RetrofitManager.getInstance().retrofit.create(CommunityService.class);
                // The service proxy and the params map are created fresh each time call()
                // executes.
                return RetrofitCallManager.fetchMResponse(CommunityChannelBean.class, service.childPlate(params.getMapNotNull()));
            }
        });
    }
}
