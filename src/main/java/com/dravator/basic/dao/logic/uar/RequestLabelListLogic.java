/*
 * Requests a label list from NewsService, calling its requestLabelListByMap method, inside a
 * RequestAction scheduled by fireConcurrenceTask. defaultCallBack receives the
 * GetLabelListResponse. params is the only input and is turned into a map when call() runs.
 */
package com.dravator.basic.dao.logic.uar;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.uar.GetLabelListResponse;
import com.dravator.basic.dao.services.NewsService;
import com.dravator.basic.dao.services.RetrofitCallManager;

/**
 * Sends the request params to NewsService.requestLabelListByMap; the reply comes back as GetLabelListResponse.
 */
public class RequestLabelListLogic extends BaseLogic {

    /**
     * Evaluated after the BaseLogic constructor returns; a non-BaseParam value throws
     * ClassCastException.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    public RequestLabelListLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public RequestLabelListLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<GetLabelListResponse>(defaultCallBack) {
            @Override
            public GetLabelListResponse call() {
                NewsService service = RetrofitManager.getInstance().retrofit.create(NewsService.class);
                // The class token sets the type fetchMResponse returns for this task.
                return RetrofitCallManager.fetchMResponse(GetLabelListResponse.class, service.requestLabelListByMap(params.getMapNotNull()));
            }
        });
    }
}
