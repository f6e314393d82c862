/*
 * Requests getPoliticCarouses from PoliticsService in a task, and unlike its sibling requests
 * decodes the reply with ParseNewsUtils.parseResult rather than
 * RetrofitCallManager.fetchMResponse. invokeLogic only builds the RequestAction with
 * defaultCallBack and passes it to fireConcurrenceTask.
 */
package com.dravator.basic.dao.logic.politics;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.services.PoliticsService;
import com.dravator.basic.dao.utils.ParseNewsUtils;

/**
 * Sends the request params to PoliticsService.getPoliticCarouses and parses the JSON reply into NewsContentResult.
 */
public class GetPoliticCarousesLogic extends BaseLogic {

    /**
     * Initialized after the superclass constructor returns; null passes the cast.
     */
    public final BaseParam params = (BaseParam) getCommonParams();

    public GetPoliticCarousesLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
    }

    public GetPoliticCarousesLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<NewsContentResult>(defaultCallBack) {
            @Override
            public NewsContentResult call() {
                PoliticsService service = RetrofitManager.getInstance().retrofit.create(PoliticsService.class);
                // parseResult takes the call first and the target class second, the reverse of
                // fetchMResponse's order; a null params throws NullPointerException before either
                // runs.
                return ParseNewsUtils.parseResult(service.getPoliticCarouses(params.getMapNotNull()), NewsContentResult.class);
            }
        });
    }
}
