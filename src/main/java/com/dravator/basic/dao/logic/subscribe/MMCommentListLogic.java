/*
 * Fetches a comment list from the mMCommentList endpoint inside a queued action. The parameters
 * taken from BaseLogic at construction become a map only inside call(), and
 * RetrofitCallManager.fetchMResponse maps the reply onto MyMediaComment.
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
import com.dravator.basic.dao.model.response.subscribe.MyMediaComment;
import com.dravator.basic.dao.services.RetrofitCallManager;
import com.dravator.basic.dao.services.SubscribeService;

/**
 * Sends the request params to SubscribeService.mMCommentList; the reply comes back as MyMediaComment.
 */
public class MMCommentListLogic extends BaseLogic {

    /**
     * Assigned after BaseLogic's constructor finishes, so getCommonParams sees a fully built
     * object; a non-BaseParam result throws ClassCastException.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    public MMCommentListLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public MMCommentListLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<MyMediaComment>(defaultCallBack) {
            @Override
            public MyMediaComment call() {
                // Each run creates a new service proxy from the shared Retrofit instance.
                SubscribeService service = RetrofitManager.getInstance().retrofit.create(SubscribeService.class);
                // params is dereferenced without a check and must be set by the time the action
                // executes.
                return RetrofitCallManager.fetchMResponse(MyMediaComment.class, service.mMCommentList(params.getMapNotNull()));
            }
        });
    }
}
