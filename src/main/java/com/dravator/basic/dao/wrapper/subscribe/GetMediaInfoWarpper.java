/*
 * Pairs an empty presenter with a view that gets media as a MediaBean from two callbacks, a
 * ChannelListResult, and CommonResponse outcomes for adding and deleting a subscription.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface GetMediaInfoWarpper {
    interface View extends IBaseView<Presenter> {

        /**
         * Takes the same MediaBean type as handleMediaInfo, so the method called is what separates
         * the two sources.
         */
        void handleOtherSiteMedia(MediaBean mediaBean);

        void handleMediaInfo(MediaBean mediaInfoResponse);

        void handleChannelListByCode(ChannelListResult channelListResult);

        void handleAddSubscribe(CommonResponse commonResponse);

        void handleDelSubscribe(CommonResponse commonResponse);
    }

    interface Presenter extends IBasePresenter {


    }
}
