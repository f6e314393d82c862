/*
 * Links a media-browsing view with subscribing to its presenter: the presenter fetches group lists
 * by code and media items, and adds or removes subscriptions, while the view gets one callback per
 * result. View and presenter are tied together through IBaseView's type argument.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.GetGroupListByCodeParams;
import com.dravator.basic.dao.model.params.subscribe.MediaItemListParams;
import com.dravator.basic.dao.model.response.subscribe.MediaGroupListResult;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface SubscribeMoreWrapper {
    interface View extends IBaseView<Presenter> {
        void handleGroupListByCode(MediaGroupListResult result);

        void handleGroupMediaListByCode(SubscribeRecommendListResult result);

        /**
         * Receives the FollowMediaParams beside the response, so the implementer knows which media
         * the result refers to without keeping its own state; the delete callback below follows
         * the same shape.
         */
        void handleAddSubscribe(CommonResponse result, FollowMediaParams params);

        void handleDelSubscribe(CommonResponse result, FollowMediaParams params);
    }

    interface Presenter extends IBasePresenter {
        void getGroupListByCode(GetGroupListByCodeParams params);

        void getMediaItemList(MediaItemListParams params);

        void addSubscribe(FollowMediaParams params);

        void delSubscribe(FollowMediaParams params);
    }
}
