/*
 * Refreshes a list view when an XcLiveLogic result arrives, and passes errors to the view
 * unchanged.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.subscribe.XcLiveLogic;
import com.dravator.basic.dao.model.response.subscribe.XcLiveBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.XcWrapper;

/**
 * 现场列表
 */
public class XcListPresenter extends BasePresenter<XcWrapper.View> implements XcWrapper.Presenter {

    public XcListPresenter(Context context, XcWrapper.View view) {
        super(context, view);
    }

    @Override
    public final void onSuccess(String key, BaseResponse result, Parcelable parcelable) {
        if (TextUtils.equals(key, XcLiveLogic.class.getName())) {
            // The result is cast to XcLiveBean, so a result of another type under this key throws
            // ClassCastException. After that the view is only told to refresh, and no data is
            // passed to it.
            XcLiveBean bean = (XcLiveBean) result;
            view.refresh();
        }
    }

    @Override
    public final void handleError(boolean isLogicType, String requestKey, int errorCode, String errorData) {
        view.handleError(isLogicType, requestKey, errorCode, errorData);
    }
}
