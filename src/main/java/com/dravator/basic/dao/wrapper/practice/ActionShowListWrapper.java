/*
 * Binds a view with one argument-free callback to its Presenter through IBaseView, and the
 * presenter declares no methods of its own.
 */
package com.dravator.basic.dao.wrapper.practice;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface ActionShowListWrapper {
    interface View extends IBaseView<Presenter> {
        void showActionShowList();
    }

    interface Presenter extends IBasePresenter {
    }
}
