/*
 * Binds a view with one argument-free callback to its Presenter through IBaseView, and the
 * presenter declares no methods of its own.
 */
package com.dravator.basic.dao.wrapper.practice;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface ActionPracticeListWrapper {
    interface View extends IBaseView<Presenter> {
        void showPracticeList();
    }

    interface Presenter extends IBasePresenter {
    }
}
