/*
 * Presenter for a list of gathered media news. It has no request method of its own, and onSuccess
 * reacts only to the gather-list logic, calling the view's handleGatherNews without passing it the
 * response. Errors are forwarded to the view unchanged.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.subscribe.RequestMediaContentGatherListLogic;
import com.dravator.basic.dao.model.response.subscribe.MediaContentListGatherResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.MediaGatherNewsListWrapper;

public class MediaGatherNewsListPresenter extends BasePresenter<MediaGatherNewsListWrapper.View> implements MediaGatherNewsListWrapper.Presenter {

    public MediaGatherNewsListPresenter(Context context, MediaGatherNewsListWrapper.View view) {
        super(context, view);
    }



    @Override
    public final void onSuccess(String responseClsName, BaseResponse response, Parcelable extra) {
        // Any other response name, including null, falls through with no callback.
        if (RequestMediaContentGatherListLogic.class.getName().equals(responseClsName)) {
            MediaContentListGatherResult result = (MediaContentListGatherResult) response;
            view.handleGatherNews();
        }


    }

    @Override
    public final void handleError(boolean useNewInterface, String responseClsName, int statusCode, String errorMsg) {
        view.handleError(useNewInterface, responseClsName, statusCode, errorMsg);
    }




}
