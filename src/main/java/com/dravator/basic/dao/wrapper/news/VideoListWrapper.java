/*
 * Connects a request for the video news list, made with VideoNewsParams, to a view callback that
 * receives a NewsVideoListResult.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.news.VideoNewsParams;
import com.dravator.basic.dao.model.response.news.NewsVideoListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface VideoListWrapper {

    interface Presenter extends IBasePresenter {
        /**
         * 新闻列表
         */
        void loadVideoNewsList(VideoNewsParams videoNewsParams);
    }

    interface View extends IBaseView<Presenter> {

        void handleVideoNewsList(NewsVideoListResult newsVideoListResult);
    }
}
