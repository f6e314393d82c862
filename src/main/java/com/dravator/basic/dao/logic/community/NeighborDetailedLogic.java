/*
 * Fetches the CommunityService neighborDetailed reply, typed as CommunityDetailResponse, as a
 * BaseLogic task. The parameter object is taken at construction. invokeLogic hands
 * fireConcurrenceTask a RequestAction tied to defaultCallBack, and its call() builds the proxy and
 * lets RetrofitCallManager parse the result.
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
import com.dravator.basic.dao.model.response.community.CommunityDetailResponse;
import com.dravator.basic.dao.services.CommunityService;
import com.dravator.basic.dao.services.RetrofitCallManager;

/**
 * Sends the request params to CommunityService.neighborDetailed; the reply comes back as CommunityDetailResponse.
 */
public class NeighborDetailedLogic extends BaseLogic {

    /**
     * Cast of the common params; a null result passes the cast and stays null, since casting null
     * never throws.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    public NeighborDetailedLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public NeighborDetailedLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<CommunityDetailResponse>(defaultCallBack) {
            @Override
            public CommunityDetailResponse call() {
                // Retrofit.create returns a new implementation of the CommunityService interface,
                // built here each time call() runs rather than kept in a field.
                CommunityService service = RetrofitManager.getInstance().retrofit.create(CommunityService.class);
                return RetrofitCallManager.fetchMResponse(CommunityDetailResponse.class, service.neighborDetailed(params.getMapNotNull()));
            }
        });
    }
}
