/*
 * Presenter for a media's list of letters. onSuccess accepts only replies from
 * QueryGiveMeMessageLogic and passes them to the view when they succeeded with a list; any other
 * such reply becomes a view error. Other failures are forwarded unchanged.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.subscribe.QueryGiveMeMessageLogic;
import com.dravator.basic.dao.model.response.subscribe.QueryMessageByMediaBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.MediaPLettersListWrapper;

public class MediaPLettersListPresenter extends BasePresenter<MediaPLettersListWrapper.View> implements MediaPLettersListWrapper.Presenter {
    public MediaPLettersListPresenter(Context context, MediaPLettersListWrapper.View view) {
        super(context, view);
    }

    @Override
    public final void onSuccess(String responseClsName, BaseResponse response, Parcelable extra) {

        if (TextUtils.equals(QueryGiveMeMessageLogic.class.getName(), responseClsName)) {
            QueryMessageByMediaBean result = (QueryMessageByMediaBean) response;
            // Both conditions must hold. A reply with _success false, or with a null list, goes to
            // handleError with its own _success, _responseCode and _response.
            if (result._success && result.getList() != null) {
                view.handleQueryGiveMeMessage((QueryMessageByMediaBean) response);
            } else {
                view.handleError(response._success, responseClsName, response._responseCode, response._response);
            }
        }

    }

    @Override
    public final void handleError(boolean useNewInterface, String responseClsName, int statusCode, String errorMsg) {
        view.handleError(useNewInterface, responseClsName, statusCode, errorMsg);
    }
}
