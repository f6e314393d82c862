/*
 * Calls ShotService.requestMyShotCommentList and returns a CommentResponse, the type
 * RequestShotCommentListLogic also uses. invokeLogic starts a concurrent RequestAction, and its
 * call() does the request with the params map.
 */
package com.dravator.basic.dao.logic.shot;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.shot.CommentResponse;
import com.dravator.basic.dao.services.RetrofitCallManager;
import com.dravator.basic.dao.services.ShotService;

/**
 * Sends the request params to ShotService.requestMyShotCommentList; the reply comes back as CommentResponse.
 */
public class RequestMyShotCommentListLogic extends BaseLogic {

    /**
     * Set after the BaseLogic constructor returns, because Java runs field initializers after
     * super(...); a non-BaseParam from getCommonParams throws ClassCastException.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    public RequestMyShotCommentListLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    /**
     * Variant for a RemoteCallbackList; passes everything on to BaseLogic.
     */
    public RequestMyShotCommentListLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<CommentResponse>(defaultCallBack) {
            @Override
            public CommentResponse call() {
                ShotService service = RetrofitManager.getInstance().retrofit.create(ShotService.class);
                // The map is taken from params when the task runs, not when the object was built.
                return RetrofitCallManager.fetchMResponse(CommentResponse.class, service.requestMyShotCommentList(params.getMapNotNull()));
            }
        });
    }
}
