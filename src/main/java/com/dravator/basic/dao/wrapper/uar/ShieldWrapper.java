/*
 * Declares a view that shows a shield state through one no-argument callback, bound by its type
 * argument to the nested Presenter.
 */
package com.dravator.basic.dao.wrapper.uar;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface ShieldWrapper {

    interface View extends IBaseView<Presenter> {

        /**
         * 展示屏蔽状态信息
         */
        void showShieldState();

    }

    interface Presenter extends IBasePresenter {

    }
}
