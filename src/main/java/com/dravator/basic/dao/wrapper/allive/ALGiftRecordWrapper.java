/*
 * Pairs a View that shows a gift record with a Presenter adding nothing to the base contract.
 */
package com.dravator.basic.dao.wrapper.allive;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface ALGiftRecordWrapper {

    interface View extends IBaseView<Presenter> {

        void showGiftRecord();
    }

    interface Presenter extends IBasePresenter {

    }
}
