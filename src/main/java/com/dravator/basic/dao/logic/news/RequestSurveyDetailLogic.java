/*
 * Fetches survey details. call() passes a fixed base address together with the params map to
 * requestSurveyDetail. RetrofitCallManager.fetchMResponse then turns the resulting Call into a
 * SurveyDetailResult.
 */
package com.dravator.basic.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.http.action.concqueue.RequestAction;
import com.dravator.basic.common.http.logic.BaseLogic;
import com.dravator.basic.dao.manager.LogicDataManager;
import com.dravator.basic.dao.model.params.news.SurveyDetailParams;
import com.dravator.basic.dao.model.response.news.SurveyDetailResult;
import com.dravator.basic.dao.services.NewsService;
import com.dravator.basic.dao.services.RetrofitCallManager;

public class RequestSurveyDetailLogic extends BaseLogic {

    /**
     * Cast from getCommonParams in both constructors; the cast throws ClassCastException for
     * params of another type.
     */
    public final SurveyDetailParams surveyDetailParams;

    public RequestSurveyDetailLogic(Context context, Messenger callback, Bundle bundle) {
        super(context, callback, bundle);
        surveyDetailParams = (SurveyDetailParams) getCommonParams();
    }

    public RequestSurveyDetailLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        surveyDetailParams = (SurveyDetailParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new RequestAction<SurveyDetailResult>(defaultCallBack) {
            @Override
            public final SurveyDetailResult call() {
                LogicDataManager manager = LogicDataManager.getInstance(context);
                // The first argument is hard-coded here rather than taken from surveyDetailParams,
                // so it is the same for every request whatever the bundle holds. Any failure
                // handling is left to fetchMResponse.
                return RetrofitCallManager.fetchMResponse(SurveyDetailResult.class,
                        manager.newsDataManager.service
                                .requestSurveyDetail("https://activity.portal.example/", surveyDetailParams.getMapNotNull()));
            }
        });
    }
}
