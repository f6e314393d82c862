/*
 * Declares a view that shows the list of draws joined through one no-argument callback, typed to
 * the nested Presenter.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface DrawListWrapper {

    interface View extends IBaseView<Presenter> {

        /**
         * 展示我的学豆——我参与的抽奖列表
         */
        void showDrawItems();

    }

    interface Presenter extends IBasePresenter {

    }
}
