/*
 * Contract for setting an invite code: the view is handed the raw common response of the request,
 * and the presenter adds no methods.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface SetInviteCodeWrapper {

    interface View extends IBaseView<Presenter> {

        void handleSetInviteCodeResult(CommonResponse commonResponse);

    }

    interface Presenter extends IBasePresenter {

    }
}
