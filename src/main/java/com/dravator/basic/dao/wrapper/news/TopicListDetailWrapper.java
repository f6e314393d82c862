/*
 * Declares the view callbacks for a topic list detail page: topic JSON and detail, praise add and
 * cancel, the topic list, follow results, and the live-program list. Its presenter adds no methods
 * to IBasePresenter, so which requests lead to these callbacks is not declared here.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface TopicListDetailWrapper {
    interface View extends IBaseView<Presenter> {

        void handleTopicDetailJson(TopicDetailJsonResponse topicDetailJsonResponse);
        /**
         * This callback takes a NewsDetailResult, while handleTopicList below takes a
         * NewsContentResult under the parameter name newsDetailResult.
         */
        void handleTopicDetail(NewsDetailResult newsDetailResult);

        void handleAddPraise(NewsPraiseBean newsPraiseBean);

        /**
         * Praise add and cancel each deliver a NewsPraiseBean.
         */
        void handleCancelPraise(NewsPraiseBean praiseBean);
        void handleTopicList(NewsContentResult newsDetailResult);

        /**
         * Both follow callbacks pass the request's FollowMediaParams back with the response.
         */
        void handleAddFollowSubscribe(CommonResponse commonResponse,FollowMediaParams followMediaParams);

        void handleCancelFollowSubscribe(CommonResponse commonResponse,FollowMediaParams followMediaParams);

        void handleNewsLiveProgramList(NewsLiveProgramResponse newsLiveProgramResponse);
    }

    interface Presenter extends IBasePresenter {

    }

}
