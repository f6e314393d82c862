/*
 * Ties a view with one argument-free callback to a presenter that declares nothing beyond
 * IBasePresenter.
 */
package com.dravator.basic.dao.wrapper.practice;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface MyPermissionWrapper {
    interface View extends IBaseView<Presenter> {
        void showPermissions();
    }

    interface Presenter extends IBasePresenter {
    }
}
