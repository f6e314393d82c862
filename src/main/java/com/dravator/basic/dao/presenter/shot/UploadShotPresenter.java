/*
 * Delivers shot upload outcomes to the view: a success from UploadShotLogic reaches
 * handleUploadShot as a CommonResponse, upload progress is only written to the debug log, and
 * errors go to the view unchanged.
 */
package com.dravator.basic.dao.presenter.shot;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.Logger;
import com.dravator.basic.dao.logic.shot.UploadShotLogic;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.shot.UploadShotWrapper;

public class UploadShotPresenter extends BasePresenter<UploadShotWrapper.View> implements UploadShotWrapper.Presenter {

    public UploadShotPresenter(Context context, UploadShotWrapper.View view) {
        super(context, view);
    }

    @Override
    public void onSuccess(String logicName, BaseResponse response, Parcelable parameter) {
        if (UploadShotLogic.class.getName().equals(logicName)) {
            view.handleUploadShot((CommonResponse) response);
        }
    }

    @Override
    public void onUploadProgress(long current, long total, boolean done) {
        // The view gets no progress callback and the done flag is not read; for example, total
        // 2048 and current 512 log as "UploadShotPresenter,total:2048,current:512".
        Logger.debug("UploadShotPresenter,total:"+total+",current:"+current);
    }

    @Override
    public void handleError(boolean success, String url, int errorCode, String errorMsg) {
        view.handleError(success, url, errorCode, errorMsg);
    }

}
