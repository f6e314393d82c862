/*
 * Runs the delCommentPraise request of NewsService as a task: invokeLogic wraps the call in a
 * RequestAction built with defaultCallBack and passes it to fireConcurrenceTask, and the action's
 * call returns the reply decoded as CommentPraiseBean.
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
 * Sends the request params to NewsService.delCommentPraise; the reply comes back as CommentPraiseBean.
 */
public class NormalCommentDelPraiseLogic extends BaseLogic {

    /**
     * Field initializers run after super(...) returns, so getCommonParams is read once BaseLogic's
     * constructor has finished; a result of another type throws ClassCastException, while null
     * passes the cast.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    public NormalCommentDelPraiseLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public NormalCommentDelPraiseLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<CommentPraiseBean>(defaultCallBack) {
            @Override
            public CommentPraiseBean call() {
                NewsService service = RetrofitManager.getInstance().retrofit.create(NewsService.class);
                // The params map is read when the action runs, not at construction; a null params
                // throws NullPointerException here.
                return RetrofitCallManager.fetchMResponse(CommentPraiseBean.class, service.delCommentPraise(params.getMapNotNull()));
            }
        });
    }
}
