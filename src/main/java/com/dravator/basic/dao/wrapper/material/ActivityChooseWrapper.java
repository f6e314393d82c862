/*
 * Pairs an empty presenter with a view that has one callback, showActivityChoices, which takes no
 * arguments.
 */
package com.dravator.basic.dao.wrapper.material;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface ActivityChooseWrapper {

    interface Presenter extends IBasePresenter {

    }

    interface View extends IBaseView<Presenter> {

        void showActivityChoices();
    }

}
