/*
 * Declares a view with five argument-free callbacks named for stages of an add, tied through
 * IBaseView to a presenter that adds no methods to IBasePresenter; no order among the callbacks is
 * enforced here.
 */
package com.dravator.basic.dao.wrapper.politics;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface PoliticAddWrapper {
    interface View extends IBaseView<Presenter> {
        void onAddStarted();
        void onAddUploaded();
        void onAddCompleted();
        void onAddFailed();
        void onAddValidated();
    }

    interface Presenter extends IBasePresenter {
    }
}
