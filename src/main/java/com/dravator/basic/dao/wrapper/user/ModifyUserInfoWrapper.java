/*
 * Declares four view callbacks for editing user info: head image upload, info change, code sending
 * and logout. The info change callback gets the CommonResponse together with a
 * ModifyUserInfoParams, pairing each reply with those fields.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.user.ModifyUserInfoParams;
import com.dravator.basic.dao.model.response.user.UploadHeadImgResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * 用户信息修改页面数据请求操作
 */

public interface ModifyUserInfoWrapper {
    interface View extends IBaseView<Presenter> {

        void handleUploadHeadImgResult(UploadHeadImgResult uploadHeadImgResult);

        void handleModifyUserInfoResult(CommonResponse commonResponse, ModifyUserInfoParams modifyUserInfoParams);

        void handleSendCodeResult(CommonResponse commonResponse);

        /**
         * Code sending and logout both take CommonResponse, so only the method name separates
         * them.
         */
        void handleLoginOutResult(CommonResponse commonResponse);
    }

    interface Presenter extends IBasePresenter {

    }
}
