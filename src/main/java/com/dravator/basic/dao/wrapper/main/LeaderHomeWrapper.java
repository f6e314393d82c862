/*
 * Defines a home view that receives a LeaderChannelListResult, with a presenter that declares no
 * methods of its own.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.response.main.LeaderChannelListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface LeaderHomeWrapper {

    interface View extends IBaseView<Presenter> {

        void handleFirstLeaderChannel(LeaderChannelListResult data);

    }

    interface Presenter extends IBasePresenter {

    }



}
