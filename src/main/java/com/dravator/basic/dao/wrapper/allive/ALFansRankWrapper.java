/*
 * Pairs a View that can refresh a fans rank with a Presenter that adds nothing to the base
 * contract.
 */
package com.dravator.basic.dao.wrapper.allive;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface ALFansRankWrapper {

    interface View extends IBaseView<Presenter> {

        void refreshFansRank();
    }

    interface Presenter extends IBasePresenter {

    }

}
