/*
 * Fetches live detail through NewsService rather than ALService, and decodes it with
 * ParseNewsUtils instead of RetrofitCallManager. invokeLogic still queues a RequestAction built on
 * defaultCallBack, so the caller sees the same flow as the other logic classes.
 */
package com.dravator.basic.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.allive.AlLiveDetailResponse;
import com.dravator.basic.dao.services.NewsService;
import com.dravator.basic.dao.utils.ParseNewsUtils;

/**
 * Sends the request params to NewsService.requestLiveDetail and parses the JSON reply into AlLiveDetailResponse.
 */
public class LiveDetailLogic extends BaseLogic {

    /**
     * Initialized after BaseLogic's constructor returns; a getCommonParams result that is not a
     * BaseParam throws ClassCastException here.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    public LiveDetailLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public LiveDetailLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<AlLiveDetailResponse>(defaultCallBack) {
            @Override
            public AlLiveDetailResponse call() {
                NewsService service = RetrofitManager.getInstance().retrofit.create(NewsService.class);
                // parseResult takes the service call first and the class second, the reverse of
                // fetchMResponse's argument order elsewhere in this package.
                return ParseNewsUtils.parseResult(service.requestLiveDetail(params.getMapNotNull()), AlLiveDetailResponse.class);
            }
        });
    }
}
