/*
 * Sends the addCommentPraise request of NewsService through a task: invokeLogic hands
 * fireConcurrenceTask a RequestAction tied to defaultCallBack, and when that action runs its call
 * builds the service and returns the reply as CommentPraiseBean.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.subscribe.CommentPraiseBean;
import com.dravator.basic.dao.services.NewsService;
import com.dravator.basic.dao.services.RetrofitCallManager;

/**
 * Sends the request params to NewsService.addCommentPraise; the reply comes back as CommentPraiseBean.
 */
public class NormalCommentPraiseLogic extends BaseLogic {

    public final BaseParam params = (BaseParam) getCommonParams();

    /**
     * Takes a Messenger as the reply channel and passes all three arguments unchanged to
     * BaseLogic.
     */
    public NormalCommentPraiseLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    /**
     * Same as the Messenger form, but with a RemoteCallbackList as the reply channel.
     */
    public NormalCommentPraiseLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<CommentPraiseBean>(defaultCallBack) {
            @Override
            public CommentPraiseBean call() {
                NewsService service = RetrofitManager.getInstance().retrofit.create(NewsService.class);
                // A null params fails with NullPointerException here, inside the action rather
                // than in invokeLogic.
                return RetrofitCallManager.fetchMResponse(CommentPraiseBean.class, service.addCommentPraise(params.getMapNotNull()));
            }
        });
    }
}
