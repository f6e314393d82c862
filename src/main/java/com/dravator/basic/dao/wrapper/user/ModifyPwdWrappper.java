/*
 * Declares two view callbacks, one for changing a password and one for setting it, both receiving
 * a CommonResponse told apart only by which method runs.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * 修改已绑定过的手机号，可直接修改密码
 */

public interface ModifyPwdWrappper {
    interface View extends IBaseView<Presenter> {
        void handleModifyPwdResult(CommonResponse commonResponse);

        void handleSetPwd(CommonResponse commonResponse);
    }

    interface Presenter extends IBasePresenter {

    }
}
