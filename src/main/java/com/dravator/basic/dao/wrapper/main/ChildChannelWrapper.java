/*
 * Defines a channel view that receives a ChannelListResult, with a presenter that declares nothing
 * beyond IBasePresenter.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface ChildChannelWrapper {

    interface View extends IBaseView<Presenter> {

        void handleChannelListByCode(ChannelListResult data);

    }

    interface Presenter extends IBasePresenter {

    }



}
