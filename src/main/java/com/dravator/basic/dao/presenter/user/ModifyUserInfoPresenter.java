/*
 * Routes the results of the user-info update, head image upload, verification code and logout
 * requests to the view, and separately sends a location-cancel request directly through Retrofit.
 * onSuccess matches the logic's class name to pick a view callback, and handleError passes
 * failures through untouched. cancelReporterLocation2 fills a ReporterUploadParams from the push
 * client id, the coordinates and the cached token. It then sends it only on two site variants,
 * choosing the endpoint by variant.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.igexin.sdk.PushManager;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.logic.user.LoginOutLogic;
import com.dravator.basic.dao.logic.user.ModifyUserInfoLogic;
import com.dravator.basic.dao.logic.user.SendCodeLogic;
import com.dravator.basic.dao.logic.user.UploadHeadImgLogic;
import com.dravator.basic.dao.model.params.user.ModifyUserInfoParams;
import com.dravator.basic.dao.model.params.user.ReporterUploadParams;
import com.dravator.basic.dao.model.response.user.TokenInfoBean;
import com.dravator.basic.dao.model.response.user.UploadHeadImgResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.services.UserService;
import com.dravator.basic.dao.utils.SiteUtil;
import com.dravator.basic.dao.wrapper.user.ModifyUserInfoWrapper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ModifyUserInfoPresenter extends BasePresenter<ModifyUserInfoWrapper.View> implements ModifyUserInfoWrapper.Presenter {
    public ModifyUserInfoPresenter(Context context, ModifyUserInfoWrapper.View view) {
        super(context, view);
    }

    /**
     * The update branch also hands the view the params the request was sent with, cast to
     * ModifyUserInfoParams; the other branches pass only the response. A name that matches no
     * branch does nothing.
     */
    @Override
    public final void onSuccess(String logicName, BaseResponse response, Parcelable objResultParams) {
        if (ModifyUserInfoLogic.class.getName().equals(logicName)) {
            view.handleModifyUserInfoResult((CommonResponse) response, (ModifyUserInfoParams) objResultParams);
        } else if (UploadHeadImgLogic.class.getName().equals(logicName)) {
            view.handleUploadHeadImgResult((UploadHeadImgResult) response);
        } else if (SendCodeLogic.class.getName().equals(logicName)) {
            view.handleSendCodeResult((CommonResponse) response);
        } else if (LoginOutLogic.class.getName().equals(logicName)) {
            view.handleLoginOutResult((CommonResponse) response);
        }
    }


    @Override
    public final void handleError(boolean isLogic, String logicName, int errorCode, String errorMessage) {
        view.handleError(isLogic, logicName, errorCode, errorMessage);
    }

    /**
     * Fire-and-forget: the response is not read, and a failure is only printed. The token is added
     * only when the cached user has token info; otherwise the request goes out without one.
     */
    public final void cancelReporterLocation2(String lat, String lng, String address) {
        ReporterUploadParams params = new ReporterUploadParams();
        params.setDeviceToken(PushManager.getInstance().getClientid(context));
        params.setLatitude(lat);
        params.setLongitude(lng);
        TokenInfoBean tokenInfoBean = UserCache.getInstance().getUserInfo().getTokenInfo();
        if (tokenInfoBean != null) {
            params.setToken(tokenInfoBean.getToken());
        }
        // Only these site variants report the location cancellation
        if (!SiteUtil.isSiteVariant9() && !SiteUtil.isSiteVariant19()) {
            // Returning here skips the request, but the push client id and the cached user have
            // already been read above.
            return;
        }

        // Default endpoint, used on variant 9 with only the device token, coordinates and token.
        Observable<CommonResponse> observable = RetrofitManager.getInstance().retrofit.create(UserService.class).
                cancelReporterLocation(params.getMap());

        // Variant 19 adds the address and lessee id and replaces the request with the gy endpoint.
        // The map is built again after those two fields are set, so they are included.
        if (SiteUtil.isSiteVariant19()) {
            params.setAddress(address);
            params.setLesseeId(AppThemeInstance.getInstance().getLesseeId());
            observable = RetrofitManager.getInstance().retrofit.create(UserService.class).
                    gyCancelReporterLocation(params.getMap());
        }
        // Network work runs on Schedulers.io() and callbacks on the main thread; doFinally runs
        // FragmentAction(1) after completion, error or disposal alike.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new Observer<CommonResponse>() {

                    @Override
                    public final void onSubscribe(Disposable d) {

                    }

                    @Override
                    public final void onNext(CommonResponse t) {

                    }

                    @Override
                    public final void onError(Throwable e) {
                        // Errors go only to the stack trace; the view is not told.
                        e.printStackTrace();
                    }

                    @Override
                    public final void onComplete() {

                    }
                });
    }
}
