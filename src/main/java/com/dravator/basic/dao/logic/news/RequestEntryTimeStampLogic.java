/*
 * Requests the entry timestamp from the news service and returns it as a TimeStampResult built by
 * RetrofitCallManager.fetchMResponse. There is no params field: the map sent comes from a new
 * BaseParam.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.LogicDataManager;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.response.news.TimeStampResult;
import com.dravator.basic.dao.services.NewsService;
import com.dravator.basic.dao.services.RetrofitCallManager;

public class RequestEntryTimeStampLogic extends BaseLogic {

    public RequestEntryTimeStampLogic(Context context, Messenger replyMessenger, Bundle data) {
        super(context, replyMessenger, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<TimeStampResult>(defaultCallBack) {
            @Override
            public TimeStampResult call()  {
                // Because a new BaseParam supplies the map, nothing from the request bundle is
                // sent, so the request does not depend on the caller's params.
                return RetrofitCallManager.fetchMResponse(TimeStampResult.class,
                        LogicDataManager.getInstance(context).newsDataManager.service
                        .requestEntryTimeStamp(new BaseParam().getMapNotNull()));
            }
        });
    }

    /**
     * Variant constructor giving the base class a RemoteCallbackList instead of a Messenger.
     */
    public RequestEntryTimeStampLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }
}
