/*
 * Posts a live comment through NewsService as one concurrent task per invokeLogic call, with
 * defaultCallBack receiving the outcome. The reply type is the general CommonResponse rather than
 * a dedicated class. The params object supplies the whole request and is read when the task runs.
 */
package com.dravator.basic.dao.logic.txlive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.services.NewsService;
import com.dravator.basic.dao.services.RetrofitCallManager;

/**
 * Sends the request params to NewsService.addLiveComment; the reply comes back as CommonResponse.
 */
public class AddLiveCommentLogic extends BaseLogic {

    /**
     * Java evaluates this after the BaseLogic constructor returns; a non-BaseParam value throws
     * ClassCastException.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    public AddLiveCommentLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public AddLiveCommentLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<CommonResponse>(defaultCallBack) {
            @Override
            public CommonResponse call() {
                NewsService service = RetrofitManager.getInstance().retrofit.create(NewsService.class);
                // The params map is taken at call time, so changes made to params before the task
                // runs are sent.
                return RetrofitCallManager.fetchMResponse(CommonResponse.class, service.addLiveComment(params.getMapNotNull()));
            }
        });
    }
}
