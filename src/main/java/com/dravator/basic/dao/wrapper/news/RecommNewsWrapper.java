/*
 * Declares the callbacks for a recommended-news screen: data notifications, five display states,
 * banner, follow and unfollow results, and a live-program list. The presenter adds no methods
 * beyond IBasePresenter.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface RecommNewsWrapper {
    interface View extends IBaseView<Presenter> {

        /**
         * This callback and the four after it take no arguments, so any data they show must
         * already be held by the implementation.
         */
        void handleRecommNews();

        void handleNewsVersion();

        void handleRecommNewsData();

        void handleTopNews();

        void handleNewsStyleCard();


        // 推荐频道 5 种状态


        void showRecommLoading();

        /**
         * The five show methods are separate calls with no shared argument, so an implementation
         * must itself hide the state that was shown before.
         */
        void showRecommEmpty();

        void showRecommError();

        void showRecommRetry();

        void showRecommContent();

        void handleBannerResult(NewsContentResult newsContentResult);

        /**
         * The follow and unfollow results come back with the FollowMediaParams that was sent, so
         * the view can tell which media item changed.
         */
        void handleAddFollowSubscribe(CommonResponse commonResponse, FollowMediaParams followMediaParams);

        void handleCancelFollowSubscribe(CommonResponse commonResponse, FollowMediaParams followMediaParams);

        void handleNewsLiveProgramList(NewsLiveProgramResponse newsLiveProgramResponse);
    }


    interface Presenter extends IBasePresenter {

    }

}
