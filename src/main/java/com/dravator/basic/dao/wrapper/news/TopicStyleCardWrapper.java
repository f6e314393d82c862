/*
 * Declares a topic style-card view that switches between a card state and an empty state and
 * receives follow and unfollow results. Its presenter adds nothing to IBasePresenter.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface TopicStyleCardWrapper {
    interface View extends IBaseView<Presenter> {

        void showTopicStyleCard();

        /**
         * showTopicStyleCard and this method carry no data, so the view must already hold what it
         * shows.
         */
        void showTopicStyleCardEmpty();

        void handleAddFollowSubscribe(CommonResponse commonResponse, FollowMediaParams followMediaParams);

        void handleCancelFollowSubscribe(CommonResponse commonResponse, FollowMediaParams followMediaParams);

    }

    interface Presenter extends IBasePresenter {

    }

}
