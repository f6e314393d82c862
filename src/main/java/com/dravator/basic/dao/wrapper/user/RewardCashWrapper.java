/*
 * Contract whose view has a single cash-reward success callback; the presenter adds nothing beyond
 * the base.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface RewardCashWrapper {

    interface View extends IBaseView<Presenter> {

        void onRewardCashSuccess();
    }

    interface Presenter extends IBasePresenter {

    }
}
