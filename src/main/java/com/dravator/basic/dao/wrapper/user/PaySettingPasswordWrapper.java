/*
 * Contract whose view gets separate success and failure callbacks for setting the payment
 * password; the presenter adds no methods.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface PaySettingPasswordWrapper {

    interface View extends IBaseView<Presenter> {

        void onPaySettingSuccess();

        void onPasswordSetFailed();
    }

    interface Presenter extends IBasePresenter {

    }
}
