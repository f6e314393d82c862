/*
 * Pairs a view with a single argument-free callback with a presenter that adds nothing to
 * IBasePresenter.
 */
package com.dravator.basic.dao.wrapper.practice;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface BaseListWrapper {
    interface View extends IBaseView<Presenter> {
        void showBaseList();
    }

    interface Presenter extends IBasePresenter {
    }
}
