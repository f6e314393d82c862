/*
 * Delivers the read-audit response to its view when the success tag equals the ReadAuditLogic
 * class name, and forwards every error to the view unchanged.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.subscribe.ReadAuditLogic;
import com.dravator.basic.dao.model.response.subscribe.ReadAuditResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.ReadAuditWrapper;

public class ReadAuditPresenter extends BasePresenter<ReadAuditWrapper.View> implements ReadAuditWrapper.Presenter {

    public ReadAuditPresenter(Context context, ReadAuditWrapper.View view) {
        super(context, view);
    }

    /**
     * TextUtils.equals accepts a null requestCode and returns false, so a missing tag leads to no
     * view call rather than an exception.
     */
    @Override
    public final void onSuccess(String requestCode, BaseResponse result, Parcelable originalData) {
        if(TextUtils.equals(requestCode, ReadAuditLogic.class.getName())){
            view.handleReadAudit((ReadAuditResponse)result);
        }
    }

    @Override
    public final void handleError(boolean isError, String errorCode, int httpCode, String msg) {
        view.handleError(isError, errorCode, httpCode, msg);
    }
}
