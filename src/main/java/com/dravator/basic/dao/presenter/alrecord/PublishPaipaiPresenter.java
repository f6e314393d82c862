/*
 * Routes results for the pai publishing page to typed view callbacks, matching the reporting
 * logic's fully qualified class name exactly. Upload, creation, publish, OSS configuration and
 * media configuration results arrive through onSuccess as BaseResponse and are cast to each view
 * method's type; the upload-shot result comes through the separate onSuccessResponse2 channel for
 * BaseResponse2. Upload progress reports are accepted and dropped, and errors pass straight to the
 * view.
 */
package com.dravator.basic.dao.presenter.alrecord;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.BaseResponse2;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.base.CommonResponse2;
import com.dravator.basic.dao.logic.material.UploadShotToActivityLogic;
import com.dravator.basic.dao.logic.record.CreatALPaipaiLogic;
import com.dravator.basic.dao.logic.record.MediaLoadLogic;
import com.dravator.basic.dao.logic.record.MediaUploadFileLogic;
import com.dravator.basic.dao.logic.record.PublishPaiPaiLogic;
import com.dravator.basic.dao.logic.subscribe.OSSConfigLogic;
import com.dravator.basic.dao.model.response.alrecord.CreatPaipaiResponse;
import com.dravator.basic.dao.model.response.alrecord.InputFileResponse;
import com.dravator.basic.dao.model.response.alrecord.MediaUploadResponse;
import com.dravator.basic.dao.model.response.subscribe.OSSConfigBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.alrecord.PublishPaipaiWrapper;

/**
 * 拍拍页面
 */

public class PublishPaipaiPresenter extends BasePresenter<PublishPaipaiWrapper.View> implements PublishPaipaiWrapper.Presenter {
    public PublishPaipaiPresenter(Context context, PublishPaipaiWrapper.View view) {
        super(context, view);
    }

    /**
     * Progress callbacks are ignored, so the view gets no intermediate upload updates from this
     * presenter.
     */
    @Override
    public void onUploadProgress(long totalUpload, long totalSize, boolean done) {

    }

    @Override
    public void onSuccess(String className, BaseResponse response, Parcelable req) {
        // equals is case-sensitive here, and a name matching none of the five classes is ignored.
        // Each cast assumes that logic yields that response type; otherwise a ClassCastException
        // is thrown.
        if (MediaUploadFileLogic.class.getName().equals(className)) {
            view.handleMediaUploadFile((InputFileResponse) response);
        } else if (CreatALPaipaiLogic.class.getName().equals(className)) {
            view.handleCreatALPaipai((CreatPaipaiResponse) response);
        } else if (PublishPaiPaiLogic.class.getName().equals(className)) {
            view.handlePublishPaiPai((CommonResponse) response);
        } else if (OSSConfigLogic.class.getName().equals(className)) {
            view.handleOSSConfigResult((OSSConfigBean) response);
        } else if (MediaLoadLogic.class.getName().equals(className)) {
            view.handleMediaConfigResult((MediaUploadResponse) response);
        }
    }

    @Override
    public void onSuccessResponse2(String className, BaseResponse2 response) {
        // Only the upload-shot logic is handled on this channel, with its response cast to
        // CommonResponse2.
        if (UploadShotToActivityLogic.class.getName().equals(className)) {
            view.handleUploadShot((CommonResponse2) response);
        }
    }

    @Override
    public void handleError(boolean serverError, String className, int responseCode, String error) {
        view.handleError(serverError, className, responseCode, error);
    }

}
