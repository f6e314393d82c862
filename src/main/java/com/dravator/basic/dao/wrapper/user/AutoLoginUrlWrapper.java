/*
 * Pairs a view contract with a presenter contract; neither declares members of its own beyond the
 * base interfaces.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * 前置页：自动跳转登录页
 */

public interface AutoLoginUrlWrapper {

    interface View extends IBaseView<AutoLoginUrlWrapper.Presenter> {
    }

    interface Presenter extends IBasePresenter {
    }
}
