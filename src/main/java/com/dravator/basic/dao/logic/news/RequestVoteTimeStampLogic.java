/*
 * Requests requestVoteTimeStamp from NewsService in a task: invokeLogic gives fireConcurrenceTask
 * a RequestAction with defaultCallBack, and the action's call returns the reply decoded as
 * TimeStampResult.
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
import com.dravator.basic.dao.model.response.news.TimeStampResult;
import com.dravator.basic.dao.services.NewsService;
import com.dravator.basic.dao.services.RetrofitCallManager;

/**
 * Sends the request params to NewsService.requestVoteTimeStamp; the reply comes back as TimeStampResult.
 */
public class RequestVoteTimeStampLogic extends BaseLogic {

    /**
     * Read from getCommonParams after the superclass constructor completes; the call below handles
     * a null value.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    public RequestVoteTimeStampLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public RequestVoteTimeStampLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<TimeStampResult>(defaultCallBack) {
            @Override
            public TimeStampResult call() {
                NewsService service = RetrofitManager.getInstance().retrofit.create(NewsService.class);
                // When params is null a new BaseParam is built and its map sent instead, so a null
                // params does not throw here; the new object is not stored, so each run builds its
                // own.
                return RetrofitCallManager.fetchMResponse(TimeStampResult.class, service.requestVoteTimeStamp((params != null ? params : new BaseParam()).getMapNotNull()));
            }
        });
    }
}
