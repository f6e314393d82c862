/*
 * Contract for the payment-password reset screen: the view gets a success callback and the raw
 * send-auth-code response, and the presenter adds nothing.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface PayForgetPasswordWrapper {

    interface View extends IBaseView<Presenter> {

        void onPasswordResetSuccess();

        void handleSendAuthCode(CommonResponse commonResponse);
    }

    interface Presenter extends IBasePresenter {

    }
}
