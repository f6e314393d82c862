/*
 * Contract for binding and unbinding a payment type: the view gets one callback per outcome plus
 * the raw send-auth-code response, and the presenter adds no methods.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface PayTypeBindWrapper {

    interface View extends IBaseView<Presenter> {

        void onPayTypeBindSuccess();

        void onPayTypeUnbindSuccess();

        void handleSendAuthCode(CommonResponse commonResponse);
    }

    interface Presenter extends IBasePresenter {

    }
}
