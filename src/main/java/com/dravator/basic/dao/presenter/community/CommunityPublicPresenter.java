/*
 * Receives the result of a community post upload and passes it to the view. onSuccess reacts only
 * to an id equal to CommunityUploadfoLogic's class name, casts the reply to CommonResponse and
 * calls the view's submit handler. Upload progress is ignored, and errors are forwarded unchanged.
 */
package com.dravator.basic.dao.presenter.community;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.community.CommunityUploadfoLogic;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.community.CommunityPublicWrapper;

public class CommunityPublicPresenter extends BasePresenter<CommunityPublicWrapper.View>
        implements CommunityPublicWrapper.Presenter {

    public CommunityPublicPresenter(Context context, CommunityPublicWrapper.View view) {
        super(context, view);
    }

    @Override
    public final void onSuccess(String id, BaseResponse baseResponse, Parcelable parcelable) {
        // Replies with any other id never reach the view, so the CommonResponse cast applies only
        // to upload results.
        if (CommunityUploadfoLogic.class.getName().equals(id)) {
            CommonResponse resp = (CommonResponse) baseResponse;
            view.handleSubmitBurstResult(resp);
        }
    }

    /**
     * Progress callbacks arrive here but are dropped, so the view never sees upload progress.
     */
    @Override
    public final void onUploadProgress(long progress, long total, boolean done) {

    }

    @Override
    public final void handleError(boolean useCache, String id, int errorCode, String errorString) {
        view.handleError(useCache, id, errorCode, errorString);
    }
}
