/*
 * Contract for setting a password: the view receives the raw responses of both the password
 * retrieval and the code-sending request; the presenter declares nothing of its own.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface SetPassWrapper {

    interface View extends IBaseView<Presenter> {

        void handleRetrievePwd(CommonResponse commonResponse);

        void handleSendCodeResult(CommonResponse commonResponse);
    }

    interface Presenter extends IBasePresenter {

    }
}
