/*
 * Connects a request for the location channel list to a view that receives the result as a
 * ChannelListResult.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface SelectLocationActivityWrapper {

    interface Presenter extends IBasePresenter {
        /**
         * 栏目地区列表
         *
         */
        void loadLocationChannelList(ChannelListParams channelListParams);
    }

    interface View extends IBaseView<Presenter> {

        /**
         * Uses the same name and ChannelListResult type as the callback in
         * NewsFragmentWrapper.View, so one class can implement both without a clash.
         */
        void handleChannelListByCode(ChannelListResult channelListResult);
    }
}
