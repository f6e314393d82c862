/*
 * Serves keyword search over media on the view side: results arrive as a media list or as a
 * NewsContentResult of styled cards, and subscribe changes come back with their params.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface SubscribeSearchKeywordWrapper {

    interface View extends IBaseView<Presenter> {
        void handleMediaList(SubscribeRecommendListResult result);

        void handleStyleCardMediaResult(NewsContentResult data);

        /**
         * The FollowMediaParams lets the view map each response to the media it targeted.
         */
        void handleAddSubscribe(CommonResponse result, FollowMediaParams params);

        void handleDelSubscribe(CommonResponse result, FollowMediaParams params);
    }

    interface Presenter extends IBasePresenter {

    }
}
