/*
 * Defines a live channel view with two default no-op callbacks for a channel list and the content
 * of one channel. The presenter asks for the list with ChannelLiveListparams.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.params.main.ChannelLiveListparams;
import com.dravator.basic.dao.model.response.LiveChannelListResult;
import com.dravator.basic.dao.model.response.news.NewsLiveContentResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface LiveFullscreenChannelWrapper {

    interface View extends IBaseView<Presenter> {

        /**
         * Default no-op, so a view that shows only channel content can leave this out.
         */
        default void handleChannelList (LiveChannelListResult data){

        }
        default void handleChannelListById(NewsLiveContentResult data){

        }
    }

    interface Presenter extends IBasePresenter {
        void getLiveChannelList(ChannelLiveListparams params);
    }



}
