/*
 * Pairs a View that shows a link list or its error with a Presenter adding nothing new.
 */
package com.dravator.basic.dao.wrapper.allive;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface LinkListWrapper {
    interface View extends IBaseView<Presenter> {

        void showLinkList();
        void showLinkListError();
    }

    interface Presenter extends IBasePresenter {

    }
}
