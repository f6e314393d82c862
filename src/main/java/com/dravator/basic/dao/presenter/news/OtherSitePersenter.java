/*
 * Presenter that forwards OtherSiteLogic results to the view as OtherSiteResult. It also passes
 * every error through unchanged.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.OtherSiteLogic;
import com.dravator.basic.dao.model.response.news.OtherSiteResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.OtherSiteWrapper;

public class OtherSitePersenter extends BasePresenter<OtherSiteWrapper.View> implements OtherSiteWrapper.Presenter {

    public OtherSitePersenter(Context context, OtherSiteWrapper.View view) {
        super(context, view);
    }

    @Override
    public final void onSuccess(String logicName, BaseResponse response, Parcelable mParam) {
        // Results from any other logic name are dropped. A response that is not an OtherSiteResult
        // throws ClassCastException.
        if (OtherSiteLogic.class.getName().equals(logicName)) {
            view.handleOtherSiteInfo((OtherSiteResult) response);
        }
    }

    @Override
    public final void handleError(boolean isSuccess, String logicName, int code, String message) {
        view.handleError(isSuccess, logicName, code, message);
    }
}
