/*
 * Fetches a survey time stamp. Unlike the other logic classes here it keeps no params field.
 * call() builds a new BaseParam for each request, passes its getMapNotNull map to
 * requestSurveyTimeStamp, and lets fetchMResponse convert the response into a TimeStampResult.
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

public class RequestSurveyTimeStampLogic extends BaseLogic {

    /**
     * Only forwards to BaseLogic; this class reads nothing from the bundle itself.
     */
    public RequestSurveyTimeStampLogic(Context context, Messenger callback, Bundle bundle) {
        super(context, callback, bundle);
    }

    public RequestSurveyTimeStampLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
    }


    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<TimeStampResult>(defaultCallBack) {
            @Override
            public final TimeStampResult call() {
                LogicDataManager manager = LogicDataManager.getInstance(context);
                // The parameters come from a fresh BaseParam, not from getCommonParams, so they do
                // not depend on the bundle passed in.
                return RetrofitCallManager.fetchMResponse(TimeStampResult.class,
                        manager.newsDataManager.service
                                .requestSurveyTimeStamp(new BaseParam().getMapNotNull()));
            }
        });
    }
}
