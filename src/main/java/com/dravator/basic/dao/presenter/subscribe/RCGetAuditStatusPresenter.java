/*
 * Routes finished request results for the audit-status screen to its view. onSuccess compares the
 * response tag with the names of three logic classes and hands the result, cast to the matching
 * bean, to one view callback, while handleError passes failures through. No requests are sent from
 * this presenter.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.subscribe.AuditStatusLogic;
import com.dravator.basic.dao.logic.subscribe.GetApplyRecordLogic;
import com.dravator.basic.dao.logic.subscribe.RegisterMediaDetailLogic;
import com.dravator.basic.dao.model.response.subscribe.ApplyRecordListBean;
import com.dravator.basic.dao.model.response.subscribe.AuditStatusBean;
import com.dravator.basic.dao.model.response.subscribe.MediaDetailBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.RCGetAuditStatusWrapper;

public class RCGetAuditStatusPresenter extends BasePresenter<RCGetAuditStatusWrapper.View> implements RCGetAuditStatusWrapper.Presenter {

    public RCGetAuditStatusPresenter(Context context, RCGetAuditStatusWrapper.View view) {
        super(context, view);
    }

    /**
     * A tag that matches none of the three class names is dropped without any call to the view. A
     * result whose runtime type differs from the cast fails with a ClassCastException.
     */
    @Override
    public final void onSuccess(String tag, BaseResponse result, Parcelable originalData) {
        if (AuditStatusLogic.class.getName().equals(tag)) {
            view.handleGetAuditStatus((AuditStatusBean) result);
        } else if (RegisterMediaDetailLogic.class.getName().equals(tag)) {
            view.handleMediaDetail((MediaDetailBean) result);
        } else if (GetApplyRecordLogic.class.getName().equals(tag)) {
            view.handleApplyRecord((ApplyRecordListBean)result);
        }
    }

    @Override
    public final void handleError(boolean isError, String tag, int code, String message) {
        view.handleError(isError, tag, code, message);
    }

}
