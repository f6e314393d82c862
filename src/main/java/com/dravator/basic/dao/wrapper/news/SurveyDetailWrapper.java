/*
 * Declares a survey screen that loads a server timestamp and the survey detail through separate
 * calls, each with its own view callback. Nothing here orders the two calls, so an implementation
 * that needs the timestamp first must enforce that itself.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.news.SurveyDetailParams;
import com.dravator.basic.dao.model.response.news.SurveyDetailResult;
import com.dravator.basic.dao.model.response.news.TimeStampResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface SurveyDetailWrapper {
    interface View extends IBaseView<Presenter> {

        void handleSurveyTimeStamp(TimeStampResult timeStampResult);

        void handleSurveyDetailResult(SurveyDetailResult surveyDetailResult);
    }

    interface Presenter extends IBasePresenter {

        void loadSurveyTimeStamp();

        /**
         * Takes SurveyDetailParams, while loadSurveyTimeStamp takes no arguments.
         */
        void loadSurveyDetail(SurveyDetailParams surveyDetailParams);
    }

}
