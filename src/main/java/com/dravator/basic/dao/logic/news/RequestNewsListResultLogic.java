/*
 * Loads news content by passing the request's NewsContentListParams to
 * LogicDataManager.loadNewsContent, run as a concurrence task whose result goes to
 * defaultCallBack. No caching or error handling happens in this class.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.LogicDataManager;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

/**
 * request news from server,
 * then save this
 */
public class RequestNewsListResultLogic extends BaseLogic {

    /**
     * Cast from the bundle's common params in either constructor.
     */
    public final NewsContentListParams listParams;

    public RequestNewsListResultLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        listParams = (NewsContentListParams) getCommonParams();
    }

    public RequestNewsListResultLogic(Context context, RemoteCallbackList service,
                                      Bundle data) {
        super(context, service, data);
        listParams = (NewsContentListParams) getCommonParams();
    }


    @Override
    public void invokeLogic() {

        RequestAction<NewsContentResult> action = new RequestAction<NewsContentResult>(defaultCallBack) {
            @Override
            public final NewsContentResult call() {
                // Whatever loadNewsContent returns is passed on unchanged.
                return LogicDataManager.getInstance(context).loadNewsContent(listParams);
            }

        };
        fireConcurrenceTask(action);
    }

}
