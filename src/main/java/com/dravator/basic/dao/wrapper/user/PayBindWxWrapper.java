/*
 * View/presenter contract with one bind-requested callback on the view; the presenter adds nothing
 * to the base presenter.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface PayBindWxWrapper {

    interface View extends IBaseView<Presenter> {

        void onWxBindRequested();
    }

    interface Presenter extends IBasePresenter {

    }
}
