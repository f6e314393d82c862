/*
 * Links an empty Presenter to an empty View through IBaseView, so the pair adds nothing beyond the
 * base contracts.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface SGYMainFragmentWrapper {

    interface Presenter extends IBasePresenter {
    }

    interface View extends IBaseView<Presenter> {
    }
}
