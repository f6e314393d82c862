/*
 * Pairs a View that shows a reward gift rank with a Presenter adding nothing to the base contract.
 */
package com.dravator.basic.dao.wrapper.allive;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface RewardGiftRankWrapper {

    interface View extends IBaseView<Presenter> {

        void showRewardGiftRank();
    }

    interface Presenter extends IBasePresenter {

    }
}
