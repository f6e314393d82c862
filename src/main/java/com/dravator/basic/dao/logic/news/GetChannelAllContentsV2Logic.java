/*
 * Same flow as GetChannelAllContentsLogic but aimed at the getChannelAllContentsV2 endpoint.
 * invokeLogic queues a RequestAction bound to defaultCallBack. Its call() builds the NewsService
 * proxy, sends params.getMapNotNull(), and lets ParseNewsUtils.parseResult produce a
 * NewsContentResult.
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
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.services.NewsService;
import com.dravator.basic.dao.utils.ParseNewsUtils;

/**
 * Sends the request params to NewsService.getChannelAllContentsV2 and parses the JSON reply into NewsContentResult.
 */
public class GetChannelAllContentsV2Logic extends BaseLogic {

    /**
     * Assigned after super(...) returns, from getCommonParams() cast to BaseParam; a different
     * runtime type throws ClassCastException during construction.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    public GetChannelAllContentsV2Logic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public GetChannelAllContentsV2Logic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<NewsContentResult>(defaultCallBack) {
            @Override
            public NewsContentResult call() {
                NewsService service = RetrofitManager.getInstance().retrofit.create(NewsService.class);
                // The proxy is rebuilt per call(), and the map reflects params as it stands when
                // the task runs.
                return ParseNewsUtils.parseResult(service.getChannelAllContentsV2(params.getMapNotNull()), NewsContentResult.class);
            }
        });
    }
}
