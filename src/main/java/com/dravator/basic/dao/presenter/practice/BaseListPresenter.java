/*
 * Connects the base-list request to its view. A success named after RequestBaseListLogic triggers
 * showBaseList, and every error is forwarded to the view's handleError. Both callbacks are final.
 */
package com.dravator.basic.dao.presenter.practice;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.practice.RequestBaseListLogic;
import com.dravator.basic.dao.model.response.practice.BaseListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.practice.BaseListWrapper;

public class BaseListPresenter  extends BasePresenter<BaseListWrapper.View> implements BaseListWrapper.Presenter  {
    public BaseListPresenter(Context context, BaseListWrapper.View view) {
        super(context, view);
    }

    @Override
    public final void onSuccess(String requestName, BaseResponse result, Parcelable extraInfo) {
        // The comparison uses the fully qualified class name. A null or different request name
        // falls through, so the view gets no call.
        if (RequestBaseListLogic.class.getName().equals(requestName)) {
            // Any result that is not a BaseListResponse makes this cast throw ClassCastException.
            BaseListResponse response = (BaseListResponse) result;
            view.showBaseList();
        }
    }


    @Override
    public final void handleError(boolean neterror, String requestName, int errorCode, String errorMsg) {
        view.handleError(neterror, requestName, errorCode, errorMsg);
    }
}
