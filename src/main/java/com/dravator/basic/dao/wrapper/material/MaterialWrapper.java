/*
 * Pairs an empty presenter with a view whose only callback, showMaterial, takes no data.
 */
package com.dravator.basic.dao.wrapper.material;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface MaterialWrapper {

    interface Presenter extends IBasePresenter {

    }

    interface View extends IBaseView<Presenter> {

        void showMaterial();
    }
}
