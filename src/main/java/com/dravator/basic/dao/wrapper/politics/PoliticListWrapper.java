/*
 * Gives the view two separate argument-free callbacks, one for a page and one for more, bound
 * through IBaseView to an empty presenter.
 */
package com.dravator.basic.dao.wrapper.politics;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface PoliticListWrapper {
    interface View extends IBaseView<Presenter> {
        void showPoliticListPage();
        void showPoliticListMore();
    }

    interface Presenter extends IBasePresenter {
    }
}
