/*
 * Maps successful upload responses to view states by tag, where each tag is the full class name of
 * the logic that made the request, and forwards errors to the view. Picture and material uploads
 * both end in the success state, a video upload response shows progress, and the video callback
 * response shows the start state. Only the first matching branch runs, and unknown tags do
 * nothing.
 */
package com.dravator.basic.dao.presenter.material;

import android.content.Context;

import com.dravator.basic.common.base.BaseResponse2;
import com.dravator.basic.common.base.CommonResponse2;
import com.dravator.basic.dao.logic.material.UploadMaterialLogic;
import com.dravator.basic.dao.logic.material.UploadPictureLogic;
import com.dravator.basic.dao.logic.material.UploadVideoCallbackLogic;
import com.dravator.basic.dao.logic.material.UploadVideoLogic;
import com.dravator.basic.dao.model.response.material.UploadPictureResponse;
import com.dravator.basic.dao.model.response.material.UploadVideoCallbackResponse;
import com.dravator.basic.dao.model.response.material.UploadVideoResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.material.MaterialUploadWrapper;

public class MaterialUploadPresenter extends BasePresenter<MaterialUploadWrapper.View> implements MaterialUploadWrapper.Presenter {

    public MaterialUploadPresenter(Context context, MaterialUploadWrapper.View view) {
        super(context, view);
    }

    @Override
    public void onSuccessResponse2(String tag, BaseResponse2 response) {
        // Each branch casts the response to the type its logic returns, so a mismatched type under
        // a known tag throws ClassCastException.
        if (UploadPictureLogic.class.getName().equals(tag)) {
            UploadPictureResponse uploadPictureResponse = (UploadPictureResponse) response;
            view.showUploadSuccess();
        } else if (UploadVideoLogic.class.getName().equals(tag)) {
            UploadVideoResponse uploadVideoResponse = (UploadVideoResponse) response;
            view.showUploadProgress();
        } else if (UploadVideoCallbackLogic.class.getName().equals(tag)) {
            UploadVideoCallbackResponse uploadVideoCallbackResponse = (UploadVideoCallbackResponse) response;
                view.showUploadStart();
        } else if (UploadMaterialLogic.class.getName().equals(tag)) {
            CommonResponse2 commonResponse = (CommonResponse2) response;
            view.showUploadSuccess();
        }
    }

    @Override
    public void handleError(boolean isRetry, String tag, int errorCode, String msg) {
        view.handleError(isRetry, tag, errorCode, msg);

    }
}
