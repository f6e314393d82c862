/*
 * Pairs a view with two argument-free callbacks with a presenter that adds nothing to
 * IBasePresenter, linked through IBaseView's type parameter.
 */
package com.dravator.basic.dao.wrapper.politics;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface PoliticDetailWrapper {
    interface View extends IBaseView<Presenter> {
        void showPoliticArticle();
        void showPoliticArticleInfo();
    }

    interface Presenter extends IBasePresenter {
    }
}
