/*
 * Pairs a view, bound through IBaseView to this file's Presenter, with a presenter that adds
 * nothing to IBasePresenter.
 */
package com.dravator.basic.dao.wrapper.politics;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface NewPoliticListWrapper {
    interface View extends IBaseView<Presenter> {
        void showPoliticList();
    }

    interface Presenter extends IBasePresenter {
    }
}
