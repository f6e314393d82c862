/*
 * Turns a collect request into a BaseLogic task. invokeLogic submits a RequestAction tied to
 * defaultCallBack, and its call() builds SubscribeService, sends the non-null params map, and
 * returns a NewsCollectBean. MediaDelCollectLogic returns the same type from a different service
 * method.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.services.RetrofitCallManager;
import com.dravator.basic.dao.services.SubscribeService;

/**
 * Sends the request params to SubscribeService.mediaAddCollect; the reply comes back as NewsCollectBean.
 */
public class MediaAddCollectLogic extends BaseLogic {

    /**
     * Initialised only after the superclass constructor returns, so getCommonParams can rely on
     * it; a non-BaseParam object throws ClassCastException.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    public MediaAddCollectLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    /**
     * Alternative reply channel: a RemoteCallbackList instead of a single Messenger, forwarded as
     * is.
     */
    public MediaAddCollectLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<NewsCollectBean>(defaultCallBack) {
            @Override
            public NewsCollectBean call() {
                // A fresh proxy is created from RetrofitManager's retrofit inside every call()
                // rather than being cached in a field.
                SubscribeService service = RetrofitManager.getInstance().retrofit.create(SubscribeService.class);
                return RetrofitCallManager.fetchMResponse(NewsCollectBean.class, service.mediaAddCollect(params.getMapNotNull()));
            }
        });
    }
}
