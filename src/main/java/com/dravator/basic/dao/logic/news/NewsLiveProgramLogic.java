/*
 * Fetches a live program through NewsService.newsLiveProgram as one queued task. invokeLogic
 * creates a RequestAction tied to defaultCallBack. Its call() builds the service proxy, passes
 * params.getMapNotNull(), and returns the result of RetrofitCallManager.fetchMResponse. The reply
 * type, NewsLiveProgramResponse, comes from the practice response package rather than the news
 * one.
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
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.services.NewsService;
import com.dravator.basic.dao.services.RetrofitCallManager;

/**
 * Sends the request params to NewsService.newsLiveProgram; the reply comes back as NewsLiveProgramResponse.
 */
public class NewsLiveProgramLogic extends BaseLogic {

    /**
     * Initialized only after the BaseLogic constructor completes; its map is read when call()
     * runs.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    public NewsLiveProgramLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public NewsLiveProgramLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<NewsLiveProgramResponse>(defaultCallBack) {
            @Override
            public NewsLiveProgramResponse call() {
                NewsService service = RetrofitManager.getInstance().retrofit.create(NewsService.class);
                // A fresh NewsService proxy is created per call() from RetrofitManager's shared
                // Retrofit instance.
                return RetrofitCallManager.fetchMResponse(NewsLiveProgramResponse.class, service.newsLiveProgram(params.getMapNotNull()));
            }
        });
    }
}
