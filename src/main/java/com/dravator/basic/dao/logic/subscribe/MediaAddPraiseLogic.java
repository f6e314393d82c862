/*
 * Runs the add-praise request as a BaseLogic task. The constructors only forward to BaseLogic.
 * invokeLogic wraps the work in a RequestAction carrying defaultCallBack, and call() issues the
 * Retrofit call and returns a NewsPraiseBean, the same type MediaDelPraiseLogic yields.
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
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.services.RetrofitCallManager;
import com.dravator.basic.dao.services.SubscribeService;

/**
 * Sends the request params to SubscribeService.mediaAddPraise; the reply comes back as NewsPraiseBean.
 */
public class MediaAddPraiseLogic extends BaseLogic {

    /**
     * Set once per instance; the initializer runs after super(...) and the cast fails with
     * ClassCastException unless getCommonParams returns a BaseParam.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    public MediaAddPraiseLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    /**
     * Matches the Messenger constructor except for the callback type.
     */
    public MediaAddPraiseLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<NewsPraiseBean>(defaultCallBack) {
            @Override
            public NewsPraiseBean call() {
                SubscribeService service = RetrofitManager.getInstance().retrofit.create(SubscribeService.class);
                // The params map is taken at call time, so values added to params before the task
                // runs are sent.
                return RetrofitCallManager.fetchMResponse(NewsPraiseBean.class, service.mediaAddPraise(params.getMapNotNull()));
            }
        });
    }
}
