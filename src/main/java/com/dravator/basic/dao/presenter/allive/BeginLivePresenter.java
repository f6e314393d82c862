/*
 * Turns the results of the start-live flow into view calls. Both the file upload and the live
 * creation end in showBeginLive, so the view is not told which of the two finished. Failures are
 * forwarded unchanged.
 */
package com.dravator.basic.dao.presenter.allive;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.allive.CreatLiveLogic;
import com.dravator.basic.dao.logic.allive.UploadFileLogic;
import com.dravator.basic.dao.model.response.allive.CreateLiveResponse;
import com.dravator.basic.dao.model.response.alrecord.InputFileResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.allive.BeginLiveWrapper;

public class BeginLivePresenter extends BasePresenter<BeginLiveWrapper.View> implements BeginLiveWrapper.Presenter {

    public BeginLivePresenter(Context context, BeginLiveWrapper.View view) {
        super(context, view);
    }

    @Override
    public final void onSuccess(String logicName, BaseResponse response, Parcelable extraData) {
        // Each response is cast first, so a logic that returns an unexpected type throws a
        // ClassCastException before the view is signalled. Matching ignores case and is false for
        // a null name.
        if (UploadFileLogic.class.getName().equalsIgnoreCase(logicName)) {
            InputFileResponse fileModel = (InputFileResponse) response;
            view.showBeginLive();
        }else if (CreatLiveLogic.class.getName().equalsIgnoreCase(logicName)) {
            CreateLiveResponse createLiveResponse = (CreateLiveResponse) response;
            view.showBeginLive();
        }else if (CreatLiveLogic.class.getName().equalsIgnoreCase(logicName)) {
            CreateLiveResponse createLiveResponse = (CreateLiveResponse) response;
            view.showBeginLiveError();
        }
    }

    @Override
    public final void handleError(boolean isNetwork, String logicName, int errorCode, String message) {
        view.handleError(isNetwork, logicName, errorCode, message);
    }
}
