/*
 * Defines a detail view that receives a LeaderDetailBean, with a presenter that adds nothing
 * beyond IBasePresenter.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.response.main.LeaderDetailBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface LeaderDetailWrapper {

    interface View extends IBaseView<Presenter> {

        void handleLeaderDetail(LeaderDetailBean leaderBean);
    }

    interface Presenter extends IBasePresenter {
    }
}
