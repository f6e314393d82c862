/*
 * Delivers the integral detail reply, matched by the IntegralDetailLogic class name, to an
 * IntegralDetailWrapper.View through handleIntegral as an IntegralDetailBaseResponse. Errors are
 * forwarded unchanged.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.integral.IntegralDetailLogic;
import com.dravator.basic.dao.model.response.integral.IntegralDetailBaseResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.IntegralDetailWrapper;

public class IntegralDetailPresenter extends BasePresenter<IntegralDetailWrapper.View> implements IntegralDetailWrapper.Presenter {

    public IntegralDetailPresenter(Context context, IntegralDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public void onSuccess(String requestId, BaseResponse result, Parcelable bindValue) {
        // Any other request id is ignored, and the bind value is unused.
        if (TextUtils.equals(requestId, IntegralDetailLogic.class.getName())) {
            view.handleIntegral((IntegralDetailBaseResponse) result);
        }

    }

    /**
     * The error arguments reach the view exactly as received.
     */
    @Override
    public void handleError(boolean heardTip, String logicName, int status, String errorMsg) {
        view.handleError(heardTip, logicName, status, errorMsg);
    }
}
