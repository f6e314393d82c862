/*
 * Fetches leader detail data through the main service and hands the parsed LeaderDetailBean to
 * defaultCallBack via a queued RequestAction. Both constructors cast the common params to
 * LeaderDetailParams, so the caller's bundle must carry that type. invokeLogic then sends their
 * non-null entries as the request map.
 */
package com.dravator.basic.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.LogicDataManager;
import com.dravator.basic.dao.model.params.main.LeaderDetailParams;
import com.dravator.basic.dao.model.response.main.LeaderDetailBean;
import com.dravator.basic.dao.services.MainService;
import com.dravator.basic.dao.services.RetrofitCallManager;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class RequestLeaderDetailLogic extends BaseLogic {

    /**
     * Set once in either constructor, but the request map is only read from it inside call(), when
     * the queued action runs rather than when invokeLogic is invoked.
     */
    public final LeaderDetailParams params;

    public RequestLeaderDetailLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params= (LeaderDetailParams) getCommonParams();
    }

    /**
     * 
     * <p>
     * Description: Send task to the service engine
     * <p/>
     * 
     */
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<LeaderDetailBean>(defaultCallBack){

            @Override
            public LeaderDetailBean call() {

                Call responseBodyCall= LogicDataManager.getInstance(context).getMainDataManager().service.requestLeaderDetail(params.getMapNotNull()
                );
                return  RetrofitCallManager.fetchMResponse(LeaderDetailBean.class,responseBodyCall);
            }

        });
    }

    /**
     * Mirrors the Messenger constructor; each constructor must assign params because the field is
     * final.
     */
    public RequestLeaderDetailLogic(Context context, RemoteCallbackList list, Bundle bundle) {
        super(context, list, bundle);
        params= (LeaderDetailParams) getCommonParams();
    }
}
