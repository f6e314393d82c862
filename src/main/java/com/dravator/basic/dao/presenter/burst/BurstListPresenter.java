/*
 * Requests the user's burst list and passes the reply to the view. getMyBurstList gives the params
 * and RequestMyBurstLogic to the inherited sendRequest. onSuccess reacts only to an id equal to
 * that class's name and casts the reply to MyBurstResult. Errors are forwarded to the view as they
 * arrive.
 */
package com.dravator.basic.dao.presenter.burst;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.burst.RequestMyBurstLogic;
import com.dravator.basic.dao.model.params.burst.MyBurstParams;
import com.dravator.basic.dao.model.response.burst.MyBurstResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.burst.BurstListWrapper;

public class BurstListPresenter extends BasePresenter<BurstListWrapper.View>
        implements BurstListWrapper.Presenter {

    public BurstListPresenter(Context context, BurstListWrapper.View view) {
        super(context, view);
    }

    @Override
    public final void onSuccess(String id, BaseResponse baseResponse, Parcelable parcelable) {
        // If the id belongs to another logic class, nothing happens, so the cast is reached only
        // for this request's replies.
        if (RequestMyBurstLogic.class.getName().equals(id)) {
            view.handleBurstListResult((MyBurstResult) baseResponse);
        }
    }

    @Override
    public final void getMyBurstList(MyBurstParams params) {
        sendRequest(params, RequestMyBurstLogic.class);
    }

    @Override
    public final void handleError(boolean useCache, String id, int errorCode, String errorString) {
        view.handleError(useCache, id, errorCode, errorString);
    }
}
