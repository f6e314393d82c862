/*
 * Calls neighborDetailedComment and delivers the parsed reply as a NeighborDetailedBean.
 * Construction stores the parameter object. invokeLogic wraps the request in a RequestAction bound
 * to defaultCallBack, and that action's call() creates the Retrofit proxy, sends the parameter map
 * and has fetchMResponse convert the reply.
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
import com.dravator.basic.dao.model.response.community.NeighborDetailedBean;
import com.dravator.basic.dao.services.CommunityService;
import com.dravator.basic.dao.services.RetrofitCallManager;

/**
 * Sends the request params to CommunityService.neighborDetailedComment; the reply comes back as NeighborDetailedBean.
 */
public class NeighborDetailedCommentLogic extends BaseLogic {

    /**
     * Its map is built only when call() runs, not at construction.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    /**
     * Passes a Messenger, a single Android reply channel, and the request Bundle straight to
     * BaseLogic.
     */
    public NeighborDetailedCommentLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public NeighborDetailedCommentLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<NeighborDetailedBean>(defaultCallBack) {
            @Override
            public NeighborDetailedBean call() {
                CommunityService service = RetrofitManager.getInstance().retrofit.create(CommunityService.class);
                return RetrofitCallManager.fetchMResponse(NeighborDetailedBean.class, service.neighborDetailedComment(params.getMapNotNull()));
            }
        });
    }
}
