/*
 * Receives the result of uploading burst information and reports it to the view. onSuccess reacts
 * only to an id equal to UploadBurstInfoLogic's class name and passes the reply on as a
 * CommonResponse. Upload progress is only logged and never reaches the view. Errors are passed
 * through unchanged.
 */
package com.dravator.basic.dao.presenter.burst;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.Logger;
import com.dravator.basic.dao.logic.burst.UploadBurstInfoLogic;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.burst.BurstSubmitWrapper;

public class BurstSubmitPresenter extends BasePresenter<BurstSubmitWrapper.View>
        implements BurstSubmitWrapper.Presenter {

    public BurstSubmitPresenter(Context context, BurstSubmitWrapper.View view) {
        super(context, view);
    }

    @Override
    public final void onSuccess(String id, BaseResponse baseResponse, Parcelable parcelable) {
        // Only this id gets the CommonResponse cast, and every other id is ignored.
        if (UploadBurstInfoLogic.class.getName().equals(id)) {
            view.handleSubmitBurstResult((CommonResponse) baseResponse);
        }
    }

    @Override
    public final void onUploadProgress(long progress, long total, boolean done) {
        // The progress is written to the debug log as total and current counts, and the done flag
        // is not used.
        Logger.debug("BurstSubmitPresenter,total:" + total + ",current:" + progress);
    }

    @Override
    public final void handleError(boolean useCache, String id, int errorCode, String errorString) {
        view.handleError(useCache, id, errorCode, errorString);
    }
}
