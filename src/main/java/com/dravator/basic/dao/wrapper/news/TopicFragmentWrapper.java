/*
 * Pairs a topic list loader and topic follow and unfollow requests with view callbacks for each
 * result. Each follow request takes a FollowMediaParams, and the matching callback gets that
 * params object back along with the CommonResponse.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.news.TopicListParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface TopicFragmentWrapper {

    interface View extends IBaseView<Presenter> {
        /**
         * The parameter is named newsContentResult but has the type TopicDetailJsonResponse.
         */
        void handleTopicResult(TopicDetailJsonResponse newsContentResult);

        void handleAddFollowSubscribe(CommonResponse commonResponse, FollowMediaParams followMediaParams);

        void handleCancelFollowSubscribe(CommonResponse commonResponse, FollowMediaParams followMediaParams);

    }

    interface Presenter extends IBasePresenter {

        void loadTopicList(TopicListParams topicListParams);

        /**
         * Both follow methods reuse FollowMediaParams from the subscribe package rather than a
         * topic-specific type.
         */
        void addTopicFollowSubscribe(FollowMediaParams topicFollowParams);

        void cancelTopicFollowSubscribe(FollowMediaParams topicFollowParams);
    }

}
