/*
 * Sends ALService.playBackComment through BaseLogic's queued-task path. Its reply type,
 * CommentListResponse, comes from the txlive response package, while the service is still
 * ALService. invokeLogic only queues a RequestAction built on defaultCallBack.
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
import com.dravator.basic.dao.model.response.txlive.CommentListResponse;
import com.dravator.basic.dao.services.ALService;
import com.dravator.basic.dao.services.RetrofitCallManager;

/**
 * Sends the request params to ALService.playBackComment; the reply comes back as CommentListResponse.
 */
public class PlayBackCommentLogic extends BaseLogic {

    /**
     * Assigned after BaseLogic's constructor finishes; final keeps this one BaseParam for the
     * instance's life.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    /**
     * This is the Messenger variant; the constructor below takes a RemoteCallbackList. Both only
     * call BaseLogic.
     */
    public PlayBackCommentLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public PlayBackCommentLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<CommentListResponse>(defaultCallBack) {
            @Override
            public CommentListResponse call() {
                ALService service = RetrofitManager.getInstance().retrofit.create(ALService.class);
                // The class literal matches the RequestAction type argument, so call returns
                // CommentListResponse with no cast.
                return RetrofitCallManager.fetchMResponse(CommentListResponse.class, service.playBackComment(params.getMapNotNull()));
            }
        });
    }
}
