/*
 * Declares a view with four argument-free callbacks for info, media, comments and extra, linked
 * through IBaseView to a presenter that adds nothing to IBasePresenter.
 */
package com.dravator.basic.dao.wrapper.practice;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface PracticeDetailWrapper {
    interface View extends IBaseView<Presenter> {
        void showPracticeInfo();
        void showPracticeMedia();
        void showPracticeComments();
        void showPracticeExtra();
    }

    interface Presenter extends IBasePresenter {
    }
}
