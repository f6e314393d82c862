/*
 * Gives the view only a no-argument refresh hook; the presenter declares nothing beyond
 * IBasePresenter.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface XcWrapper {
    interface View extends IBaseView<Presenter> {

        void refresh();

    }

    interface Presenter extends IBasePresenter {

    }
}
