/*
 * Declares a view that shows account settings through one no-argument callback, typed to the
 * Presenter nested in this interface.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface AccountSettingWrapper {

    interface View extends IBaseView<Presenter> {

        /**
         * 我的——设置
         */
        void showAccountSettings();
    }

    interface Presenter extends IBasePresenter {

    }
}
