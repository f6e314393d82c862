/*
 * Pairs a view with two argument-free callbacks with a presenter that declares nothing beyond
 * IBasePresenter, linked through IBaseView.
 */
package com.dravator.basic.dao.wrapper.practice;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface ActionDetailsWrapper {
    interface View extends IBaseView<Presenter> {
        void showActionInfo();
        void showActionExtra();
    }

    interface Presenter extends IBasePresenter {
    }
}
