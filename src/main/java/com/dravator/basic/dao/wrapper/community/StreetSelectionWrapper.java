/*
 * Defines a view with three argument-free callbacks for a selected street, a street list and an
 * error state.
 */
package com.dravator.basic.dao.wrapper.community;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface StreetSelectionWrapper {

    interface Presenter extends IBasePresenter {

    }

    interface View extends IBaseView<StreetSelectionWrapper.Presenter> {

        void showStreetSelected();

        void showStreetList();

        void showStreetError();

    }
}
