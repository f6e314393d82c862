/*
 * Pairs a view that receives a SubscribeRecommendListResult through handleFollowMediaList with a
 * presenter that declares nothing beyond IBasePresenter.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface FollowMediaListWrapper {
    interface View extends IBaseView<Presenter> {
        void handleFollowMediaList(SubscribeRecommendListResult subscribeRecommendListResult);
    }

    interface Presenter extends IBasePresenter {

    }
}
