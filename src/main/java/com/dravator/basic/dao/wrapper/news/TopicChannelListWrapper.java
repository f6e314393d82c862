/*
 * Declares the view for a topic channel list, which receives the topic JSON, the list as a
 * NewsContentResult, and follow and unfollow results. Its presenter declares no methods beyond
 * IBasePresenter.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface TopicChannelListWrapper {
    interface View extends IBaseView<Presenter> {

        void handleTopicDetailJson(TopicDetailJsonResponse topicDetailJsonResponse);

        void handleAddFollowSubscribe(CommonResponse commonResponse, FollowMediaParams followMediaParams);

        void handleCancelFollowSubscribe(CommonResponse commonResponse, FollowMediaParams followMediaParams);

        /**
         * The list uses the same NewsContentResult type as the general news lists.
         */
        void handleTopicChannelList(NewsContentResult newsContentResult);
    }

    interface Presenter extends IBasePresenter {

    }
}
