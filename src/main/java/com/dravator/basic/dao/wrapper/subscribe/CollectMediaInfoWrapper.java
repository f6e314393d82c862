/*
 * Pairs a presenter that adds no methods with a view that has five callbacks: opening a picture
 * selector with a Uri and an int flag, an uploaded icon's file path, an area list, a
 * send-auth-code result and a register check. Only the view side declares operations here.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import android.net.Uri;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.response.subscribe.AreaListBean;
import com.dravator.basic.dao.model.response.subscribe.CheckRegisterResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface CollectMediaInfoWrapper {
    interface View extends IBaseView<Presenter> {
        void handleOpenPictureSelector(Uri uri, int flag);

        void handleUploadMediaIcon(String filePath);

        void handleGetArea(AreaListBean areaListBean);

        void handleSendAuthCode(CommonResponse commonResponse);

        void handleCheckRegister(CheckRegisterResponse checkRegisterResponse);
    }

    interface Presenter extends IBasePresenter {

    }
}
