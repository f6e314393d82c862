/*
 * Answers a news properties request without any network call: the queued action builds a fresh
 * NewsPropertiesResult, calls statusOK() on it and returns it to defaultCallBack.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.LogicDataManager;
import com.dravator.basic.dao.model.params.news.NewsPropertiesParams;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;

/**
 * news's bottom for list
 */
public class RequestNewsPropertiesLogic extends BaseLogic {

    /**
     * Cast from the bundle's common params in either constructor; the bundle must carry
     * NewsPropertiesParams.
     */
    public final NewsPropertiesParams propertiesParams;

    public RequestNewsPropertiesLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        propertiesParams = (NewsPropertiesParams) getCommonParams();
    }

    public RequestNewsPropertiesLogic(Context context, RemoteCallbackList service,
                                      Bundle data) {
        super(context, service, data);
        propertiesParams = (NewsPropertiesParams) getCommonParams();
    }


    @Override
    public void invokeLogic() {

        RequestAction<NewsPropertiesResult> action = new RequestAction<NewsPropertiesResult>(defaultCallBack) {
            @Override
            public final NewsPropertiesResult call() {
                LogicDataManager.getInstance(context);
                // The result is always a new object; no request parameter changes what is
                // returned.
                NewsPropertiesResult response = new NewsPropertiesResult();
                response.statusOK();
                return response;
            }

        };
        fireConcurrenceTask(action);
    }

}
