/*
 * Ties a view with one argument-free callback to its Presenter through IBaseView, and the
 * presenter declares nothing of its own.
 */
package com.dravator.basic.dao.wrapper.politics;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface PoliticCommonQuestionsWrapper {
    interface View extends IBaseView<Presenter> {
        void showCommonQuestions();
    }

    interface Presenter extends IBasePresenter {
    }
}
