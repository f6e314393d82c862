/*
 * Declares a view with four argument-free callbacks for details, info, media and comments, tied
 * through IBaseView to a presenter that adds nothing to IBasePresenter.
 */
package com.dravator.basic.dao.wrapper.practice;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface ActionShowDetailsWrapper {
    interface View extends IBaseView<Presenter> {

        void showActionShowDetails();
        void showActionShowInfo();
        void showActionShowMedia();
        void showActionShowComments();
    }

    interface Presenter extends IBasePresenter {
    }
}
