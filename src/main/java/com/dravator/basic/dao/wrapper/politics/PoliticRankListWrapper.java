/*
 * Binds a view with a single argument-free callback to a presenter that declares nothing beyond
 * IBasePresenter.
 */
package com.dravator.basic.dao.wrapper.politics;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface PoliticRankListWrapper {
    interface View extends IBaseView<Presenter> {
        void showRankList();
    }

    interface Presenter extends IBasePresenter {
    }
}
