/*
 * Presenter for a single letter's detail. onSuccess passes a reply from MediaMessageDetailLogic to
 * the view as a QueryQuestionDetailResponse, and errors go to the view unchanged.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.subscribe.MediaMessageDetailLogic;
import com.dravator.basic.dao.model.response.subscribe.QueryQuestionDetailResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.MediaPLettersWrapper;

public class MediaPLettersPresenter extends BasePresenter<MediaPLettersWrapper.View> implements MediaPLettersWrapper.Presenter {
    public MediaPLettersPresenter(Context context, MediaPLettersWrapper.View view) {
        super(context, view);
    }

    @Override
    public final void onSuccess(String responseClsName, BaseResponse response, Parcelable extra) {

        // No null or success check is made here, unlike the letters list. Replies under any other
        // name, or a null name, are dropped.
        if (TextUtils.equals(MediaMessageDetailLogic.class.getName(), responseClsName)) {
            view.handleQueryMessageDetail((QueryQuestionDetailResponse) response);
        }

    }


    @Override
    public final void handleError(boolean useNewInterface, String responseClsName, int statusCode, String errorMsg) {
        view.handleError(useNewInterface, responseClsName, statusCode, errorMsg);
    }
}
