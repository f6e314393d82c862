/*
 * Binds a view with two argument-free callbacks to its Presenter through IBaseView, and the
 * presenter declares nothing beyond IBasePresenter.
 */
package com.dravator.basic.dao.wrapper.politics;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface NewPoliticWrapper {
    interface View extends IBaseView<NewPoliticWrapper.Presenter> {
        void showPolitic();
        void showPoliticDetail();
    }

    interface Presenter extends IBasePresenter {
    }
}
