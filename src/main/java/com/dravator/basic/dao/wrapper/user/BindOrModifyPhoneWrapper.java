/*
 * Declares the view callbacks for binding or changing a phone number: a bind result, a change
 * result, a code-sending result and a merge check result.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.response.user.BindPhoneResult;
import com.dravator.basic.dao.model.response.user.IsNeedMergeResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * 手机号绑定或修改操作
 */

public interface BindOrModifyPhoneWrapper {

    interface View extends IBaseView<Presenter> {
        void handleBindPhoneResult(BindPhoneResult result);

        /**
         * The change and code-sending callbacks share the CommonResponse type, so only the method
         * called tells the two replies apart.
         */
        void handleModifyPhoneResult(CommonResponse commonResponse);

        void handleSendCodeResult(CommonResponse commonResponse);

        void handleIsNeedMergeResult(IsNeedMergeResult isNeedMergeResult);
    }

    interface Presenter extends IBasePresenter {

    }
}
