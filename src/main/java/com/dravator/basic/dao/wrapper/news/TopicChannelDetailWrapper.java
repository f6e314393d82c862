/*
 * Declares the callbacks for a topic channel detail screen: topic JSON, topic detail, the
 * channel's article list, follow and unfollow results, and the live-program list. The presenter
 * adds nothing to IBasePresenter, so the requests behind these results are not declared here.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.model.response.topic.TopicChannelArticleListResponse;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface TopicChannelDetailWrapper {
    interface View extends IBaseView<Presenter> {

        /**
         * The topic arrives through two callbacks with different types, TopicDetailJsonResponse
         * and NewsDetailResult, which an implementation may receive separately.
         */
        void handleTopicDetailJson(TopicDetailJsonResponse topicDetailJsonResponse);
        void handleTopicDetail(NewsDetailResult newsDetailResult);

        void handleTopicChannel(TopicChannelArticleListResponse topicChannelArticleListResponse);

        /**
         * Each follow result comes with the FollowMediaParams it was made for, so the view can
         * match the response to the item.
         */
        void handleAddFollowSubscribe( CommonResponse commonResponse ,FollowMediaParams followMediaParams);

        void handleCancelFollowSubscribe( CommonResponse commonResponse ,FollowMediaParams followMediaParams);

        void handleNewsLiveProgramList(NewsLiveProgramResponse newsLiveProgramResponse);

    }

    interface Presenter extends IBasePresenter {

    }

}
