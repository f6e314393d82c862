/*
 * Defines the contract for the main news fragment: the presenter loads the home data, channel list
 * and two sets of frequent services, and the view receives each result. Only handleChannelResult
 * is abstract; the other three callbacks default to no-ops.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.news.MiniProgramBeanResult;
import com.dravator.basic.dao.model.response.news.ServiceBeanResult;
import com.dravator.basic.dao.presenter.main.MainNewsFragmentPresenter;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface MainNewsFragmentWrapper {

    interface View extends IBaseView<Presenter> {
        void handleChannelResult(ChannelListResult data);

        /**
         * Takes a type nested in the concrete MainNewsFragmentPresenter class, so this contract
         * compiles only against that class.
         */
        default void handleHomeResult(MainNewsFragmentPresenter.HomeMergeData data) {

        }

        default void handleUserFrequentServiceResult(ServiceBeanResult data) {

        }

        default void handleSGYUserFrequentServiceResult(MiniProgramBeanResult data) {

        }
    }

    interface Presenter extends IBasePresenter {
        void loadHome();

        void getChannelList(ChannelListParams params);

        /**
         * The two service loads take no parameters and report back through separate callbacks with
         * different result types.
         */
        void loadUserFrequentServices();

        void loadSgyFrequentServices();
        /**
         * Takes both the request params and a ChannelListResult, so the caller must already hold
         * the result it saves.
         */
        void saveChannelList(ChannelListParams params,ChannelListResult supper);

    }
}
