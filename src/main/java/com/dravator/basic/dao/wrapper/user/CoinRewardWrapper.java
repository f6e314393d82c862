/*
 * Declares a view with two no-argument callbacks, one for the reward rules and one for the reward
 * result, bound to the nested Presenter.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface CoinRewardWrapper {

    interface View extends IBaseView<Presenter> {

        /**
         * 展示积分故事——签到答题打赏——接受打赏——规则说明
         */
        void showCoinRewardRules();

        /**
         * 展示积分故事——签到答题打赏——接受打赏——打赏结果
         */
        void showCoinRewardResult();
    }

    interface Presenter extends IBasePresenter {

    }
}
