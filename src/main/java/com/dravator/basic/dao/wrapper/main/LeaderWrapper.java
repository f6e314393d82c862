/*
 * Defines a view with four default no-op callbacks for channels, a channel type, news and a leader
 * list. Each has a default, so a view overrides only the results it shows.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.main.LeaderListResult;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface LeaderWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleChannelListByCode(ChannelListResult data){

        }
        /**
         * Delivers a bare int type rather than a result object.
         */
        default void handleChannelType(int type){

        }
        default void handleNewsListResult(NewsContentResult data){

        }
        default void handleLeaderList(LeaderListResult data){

        }
    }

    interface Presenter extends IBasePresenter {

    }
}
