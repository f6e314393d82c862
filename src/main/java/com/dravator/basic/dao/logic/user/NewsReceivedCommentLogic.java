/*
 * Fetches comments received on news: a concurrent RequestAction posts the common params via
 * UserService.newsReceivedComment, and RetrofitCallManager decodes them as CommentListResult from
 * the news model package.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.services.RetrofitCallManager;
import com.dravator.basic.dao.services.UserService;

/**
 * Sends the request params to UserService.newsReceivedComment; the reply comes back as CommentListResult.
 */
public class NewsReceivedCommentLogic extends BaseLogic {

    /**
     * Set only after the super constructor completes; getCommonParams must return a BaseParam or
     * null, because any other type makes the cast throw.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    public NewsReceivedCommentLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public NewsReceivedCommentLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        // The action bundles defaultCallBack from BaseLogic with the call() body and goes to
        // fireConcurrenceTask.
        fireConcurrenceTask(new RequestAction<CommentListResult>(defaultCallBack) {
            @Override
            public CommentListResult call() {
                UserService service = RetrofitManager.getInstance().retrofit.create(UserService.class);
                // A null params throws here, since it is used without a check.
                return RetrofitCallManager.fetchMResponse(CommentListResult.class, service.newsReceivedComment(params.getMapNotNull()));
            }
        });
    }
}
