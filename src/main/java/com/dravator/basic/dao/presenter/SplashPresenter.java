/*
 * Handles splash-ad request results for a splash view. A success whose tag equals
 * RequestSplashADLogic's class name tells the view the splash was shown, and any error goes
 * straight to the view.
 */
package com.dravator.basic.dao.presenter;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.main.RequestSplashADLogic;
import com.dravator.basic.dao.model.response.main.SplashADResult;
import com.dravator.basic.dao.wrapper.main.SplashWrapper;

public class SplashPresenter extends BasePresenter<SplashWrapper.View> implements SplashWrapper.Presenter {


    public SplashPresenter(Context context, SplashWrapper.View view) {
        super(context, view);
    }

    @Override
    public void onSuccess(String tag, BaseResponse response, Parcelable bundle) {

        if (RequestSplashADLogic.class.getName().equals(tag)) {
            // Throws ClassCastException if a response of another type arrives under this tag.
            SplashADResult result = (SplashADResult) response;
            view.onSplashShown();
        }
    }

    @Override
    public void handleError(boolean showLayout, String tag, int errorCode, String errorMsg) {
        view.handleError(showLayout, tag, errorCode, errorMsg);
    }
}
