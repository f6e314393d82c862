/*
 * Fetches the detail of one entry as an EntryDetailResult, sending a base address fixed in code
 * together with the params map from the request bundle. RetrofitCallManager.fetchMResponse takes
 * the service call and builds the typed result.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.LogicDataManager;
import com.dravator.basic.dao.model.params.news.EntryDetailParams;
import com.dravator.basic.dao.model.response.news.EntryDetailResult;
import com.dravator.basic.dao.services.NewsService;
import com.dravator.basic.dao.services.RetrofitCallManager;

public class RequestEntryDetailLogic extends BaseLogic {

    /**
     * Filled by a field initializer after super() returns; the cast throws ClassCastException for
     * another params type.
     */
    public final EntryDetailParams entryDetailParams = (EntryDetailParams) getCommonParams();

    public RequestEntryDetailLogic(Context context, Messenger replyMessenger, Bundle data) {
        super(context, replyMessenger, data);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<EntryDetailResult>(defaultCallBack) {
            @Override
            public EntryDetailResult call() {
                LogicDataManager manager = LogicDataManager.getInstance(context);
                // The address string is a literal passed ahead of the params map, so it is the
                // same for every caller and is never taken from the params.
                return RetrofitCallManager.fetchMResponse(EntryDetailResult.class,
                        manager.newsDataManager.service
                        .requestEntryDetail("https://activity.newsapp.example/", entryDetailParams.getMapNotNull()));
            }
        });
    }

    /**
     * Variant constructor giving the base class a RemoteCallbackList instead of a Messenger.
     */
    public RequestEntryDetailLogic(Context context, RemoteCallbackList callbackList, Bundle data) {
        super(context, callbackList, data);
    }
}
