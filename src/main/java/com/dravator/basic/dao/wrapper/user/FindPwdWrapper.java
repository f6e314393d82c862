/*
 * Declares three password recovery callbacks that all take CommonResponse: a code send, a
 * forgotten-password code send and the retrieve result. Since the type is shared, only the method
 * called tells them apart.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * 找回密码页面操作
 */

public interface FindPwdWrapper {
    interface View extends IBaseView<Presenter> {
        void handleSendCodeResult(CommonResponse commonResponse);

        void handleSendForgotPwdCodeResult(CommonResponse commonResponse);

        void handleRetrieveResult(CommonResponse commonResponse);
    }
    interface Presenter extends IBasePresenter {

    }

}
