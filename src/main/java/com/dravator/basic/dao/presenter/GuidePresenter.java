/*
 * Connects a guide view to BasePresenter, whose constructor receives the context and view. The
 * success and error callbacks here have empty bodies, so results are not passed to the view.
 */
package com.dravator.basic.dao.presenter;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.wrapper.main.GuideWrapper;

public class GuidePresenter extends BasePresenter<GuideWrapper.View> implements GuideWrapper.Presenter {

    public GuidePresenter(Context cxt, GuideWrapper.View view) {
        super(cxt, view);
    }

    @Override
    public void onSuccess(String tag, BaseResponse response, Parcelable bundle) {

    }

    @Override
    public void handleError(boolean showLayout, String tag, int errorCode, String errorMsg) {

    }
}
