/*
 * Live session contract: the View handles cancelling a member kick and shows status, error, start
 * and stop states.
 */
package com.dravator.basic.dao.wrapper.allive;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface AlLiveWrapper {

    interface View extends IBaseView<Presenter> {

        void handleCancelKickMember();
        void showLiveStatus();
        void showLiveError();
        void showLiveStart();
        void showLiveStop();
    }

    interface Presenter extends IBasePresenter {

    }
}
