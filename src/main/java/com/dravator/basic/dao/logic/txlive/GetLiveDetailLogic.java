/*
 * Fetches live detail from TxLiveService inside a RequestAction that fireConcurrenceTask runs,
 * with defaultCallBack receiving the LiveDetailResponse. The request depends only on params, read
 * when the task runs. Constructors differ only in whether a Messenger or a RemoteCallbackList goes
 * to BaseLogic.
 */
package com.dravator.basic.dao.logic.txlive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.txlive.LiveDetailResponse;
import com.dravator.basic.dao.services.RetrofitCallManager;
import com.dravator.basic.dao.services.TxLiveService;

/**
 * Sends the request params to TxLiveService.getLiveDetail; the reply comes back as LiveDetailResponse.
 */
public class GetLiveDetailLogic extends BaseLogic {

    /**
     * Evaluated after BaseLogic's constructor returns; a non-BaseParam value throws
     * ClassCastException.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    public GetLiveDetailLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public GetLiveDetailLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<LiveDetailResponse>(defaultCallBack) {
            @Override
            public LiveDetailResponse call() {
                // A new TxLiveService proxy is created from RetrofitManager's retrofit field each
                // time call() runs.
                TxLiveService service = RetrofitManager.getInstance().retrofit.create(TxLiveService.class);
                return RetrofitCallManager.fetchMResponse(LiveDetailResponse.class, service.getLiveDetail(params.getMapNotNull()));
            }
        });
    }
}
