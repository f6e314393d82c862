/*
 * Declares a View with two result callbacks and a Presenter with nothing beyond IBasePresenter.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.dravator.basic.dao.model.response.rtf.EPGResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface AudioBarWrapper {

    interface View extends IBaseView<Presenter> {

        void handleArticlesTxtInfoResult(GetArticlesTxtInfoResponse getArticlesTxtInfoResponse);
        /**
         * Takes the date string separately from the EPGResult it is passed with.
         */
        void handleEPGResult(String date, EPGResult epgResult);
    }

    interface Presenter extends IBasePresenter {
    }
}
