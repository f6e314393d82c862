/*
 * Sends a burst-detail request and hands its reply to the view. getBurstDetail passes the params
 * and RequestBurstDetailLogic to the inherited sendRequest. onSuccess acts only on an id that
 * equals that logic class's name. Failures go to the view unchanged.
 */
package com.dravator.basic.dao.presenter.burst;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.burst.RequestBurstDetailLogic;
import com.dravator.basic.dao.model.params.burst.BurstDetailParams;
import com.dravator.basic.dao.model.response.burst.BurstDetailResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.burst.BurstDetailWrapper;

public class BurstDetailPresenter extends BasePresenter<BurstDetailWrapper.View>
        implements BurstDetailWrapper.Presenter {

    public BurstDetailPresenter(Context context, BurstDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public final void getBurstDetail(BurstDetailParams params) {
        sendRequest(params, RequestBurstDetailLogic.class);
    }

    @Override
    public final void onSuccess(String id, BaseResponse baseResponse, Parcelable parcelable) {
        // The id is matched against the fully qualified name of the logic class given to
        // sendRequest. The BurstDetailResult cast relies on that match, and replies tagged with
        // any other id are ignored.
        if (RequestBurstDetailLogic.class.getName().equals(id)) {
            view.handleBurstDetailResult((BurstDetailResult) baseResponse);
        }
    }

    @Override
    public final void handleError(boolean useCache, String id, int errorCode, String errorString) {
        view.handleError(useCache, id, errorCode, errorString);
    }
}
