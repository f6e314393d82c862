/*
 * Links a recommended-news request to a view that receives the recommended items and a separate
 * news-properties result.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.news.NewsRecommParams;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

import java.util.List;

public interface PartyWrapper {
    interface View extends IBaseView<Presenter> {

        /**
         * isMore travels with the page so the view can tell appended pages from the first one;
         * output is a raw List that implementers must cast.
         */
        void handleNewsRecommResult(boolean isMore,List output);

        void handleNewsPropertiesResult(NewsPropertiesResult newsPropertiesResult);
    }

    interface Presenter extends IBasePresenter {

        void loadRecommNews(NewsRecommParams newsRecommParams);
    }

}
