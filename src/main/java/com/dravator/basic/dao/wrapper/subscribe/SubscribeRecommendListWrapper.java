/*
 * Backs a recommendation screen: the presenter loads the recommend list, channels, media items and
 * groups by code, and the view handles those results plus subscription add and remove responses.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.subscribe.GetGroupListByCodeParams;
import com.dravator.basic.dao.model.params.subscribe.MediaItemListParams;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.subscribe.MediaGroupListResult;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface SubscribeRecommendListWrapper {
    interface View extends IBaseView<Presenter> {
        void handleRecommendListResult(SubscribeRecommendListResult result);

        void handleGroupListByCode(MediaGroupListResult result);

        /**
         * Gets only the CommonResponse, without the request params that SubscribeMoreWrapper
         * passes, so nothing here identifies the affected item.
         */
        void handleDelSubscribe(CommonResponse result);

        void handleAddSubscribe(CommonResponse result);

        void handleChannelListByCode(ChannelListResult result);

        /**
         * Uses the same SubscribeRecommendListResult type as handleRecommendListResult, so an
         * implementer can tell the two apart only by which callback is invoked.
         */
        void handleGroupMediaListByCode(SubscribeRecommendListResult result);
    }

    interface Presenter extends IBasePresenter {
        /**
         * Takes no parameters, unlike the other presenter calls here.
         */
        void loadRecommendList();

        void getChannelList(ChannelListParams params);

        void getMediaItemList(MediaItemListParams params);

        void getGroupListByCode(GetGroupListByCodeParams params);
    }
}
