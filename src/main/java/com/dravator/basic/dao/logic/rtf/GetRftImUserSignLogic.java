/*
 * Requests RTFService.getRftImUserSign and returns a NewsLiveUserSigBean: invokeLogic queues a
 * RequestAction for fireConcurrenceTask, whose call sends the map from params.getMapNotNull() and
 * converts the reply with RetrofitCallManager.fetchMResponse.
 */
package com.dravator.basic.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.live.NewsLiveUserSigBean;
import com.dravator.basic.dao.services.RTFService;
import com.dravator.basic.dao.services.RetrofitCallManager;

/**
 * Sends the request params to RTFService.getRftImUserSign; the reply comes back as NewsLiveUserSigBean.
 */
public class GetRftImUserSignLogic extends BaseLogic {

    /**
     * Initialised after the BaseLogic constructor, so it is null while that constructor runs; the
     * cast throws ClassCastException if getCommonParams returns another type.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    /**
     * The constructors differ only in what BaseLogic receives with the Bundle, a Messenger or a
     * RemoteCallbackList.
     */
    public GetRftImUserSignLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public GetRftImUserSignLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<NewsLiveUserSigBean>(defaultCallBack) {
            @Override
            public NewsLiveUserSigBean call() {
                RTFService service = RetrofitManager.getInstance().retrofit.create(RTFService.class);
                return RetrofitCallManager.fetchMResponse(NewsLiveUserSigBean.class, service.getRftImUserSign(params.getMapNotNull()));
            }
        });
    }
}
