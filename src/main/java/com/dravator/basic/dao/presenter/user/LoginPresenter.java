package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.logic.user.LoginByCodeLogic;
import com.dravator.basic.dao.logic.user.LoginLogic;
import com.dravator.basic.dao.logic.user.LoginOutLogic;
import com.dravator.basic.dao.logic.user.MyAccountLogic;
import com.dravator.basic.dao.logic.user.O2oUserInfoLogic;
import com.dravator.basic.dao.logic.user.PersonalIntegralLogic;
import com.dravator.basic.dao.logic.user.SendCodeLogic;
import com.dravator.basic.dao.logic.user.UserInfoLogic;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.user.MyAccountParams;
import com.dravator.basic.dao.model.params.user.O2OBaseParams;
import com.dravator.basic.dao.model.params.user.PersonalIntegralParams;
import com.dravator.basic.dao.model.params.user.UserInfoParams;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.user.LoginResult;
import com.dravator.basic.dao.model.response.user.O2OObjResponse;
import com.dravator.basic.dao.model.response.user.O2oTokenResponse;
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.services.UserService;
import com.dravator.basic.dao.utils.ActivitySignInUtil;
import com.dravator.basic.dao.utils.ChannelUtil;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.basic.dao.utils.SiteUtil;
import com.dravator.basic.dao.wrapper.user.LoginWrapper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter of the login screens and the personal pages: sign-in, user info, integral, account, the
 * O2O token and account, the pages' channel lists and the sign-in activity. Services the build
 * holds no request for (translator, O2O admin check, permissions, draft library) answer as absent.
 */
public class LoginPresenter extends BasePresenter<LoginWrapper.View> implements LoginWrapper.Presenter {

    /** Channel codes of the personal page's header cards and of the AQ slide. */
    public static final String HEADER_CHANNEL_CODE = "user_header";
    public static final String AQ_SLIDE_CHANNEL_CODE = "aq_user_slide";

    /** The phone of the current password login. */
    public String loginPhone;

    public LoginPresenter(Context context, LoginWrapper.View view) {
        super(context, view);
    }

    @Override
    public void onSuccess(String logicName, BaseResponse response, Parcelable params) {
        if (LoginLogic.class.getName().equals(logicName) || LoginByCodeLogic.class.getName().equals(logicName)) {
            view.handleLoginResult((LoginResult) response);
        } else if (SendCodeLogic.class.getName().equals(logicName)) {
            view.handleSendCodeResult((CommonResponse) response);
        } else if (UserInfoLogic.class.getName().equals(logicName)) {
            view.handleUserInfo((UserInfoBean) response);
        } else if (PersonalIntegralLogic.class.getName().equals(logicName)) {
            view.handlePersonalIntegral((PersonalIntegralResponse) response);
        } else if (O2oUserInfoLogic.class.getName().equals(logicName)) {
            view.handleO2oUserInfo((O2OObjResponse) response);
        }
    }

    @Override
    public void handleError(boolean isFailure, String logicName, int errorCode, String errorMessage) {
        view.handleError(isFailure, logicName, errorCode, errorMessage);
    }

    /** Password login (LoginLogic) or code login (LoginByCodeLogic), with that logic's params. */
    public void requestLogin(Parcelable params, Class logicClass) {
        sendRequest(params, logicClass);
    }

    @Override
    public void requestUpdateUserInfo(UserInfoParams userInfoParams) {
        sendRequest(userInfoParams, UserInfoLogic.class);
    }

    @Override
    public void requestUserInfoRefresh() {
        UserInfoParams params = new UserInfoParams();
        params.userId = UserCache.getInstance().getUserId();
        sendRequest(params, UserInfoLogic.class);
    }

    @Override
    public void requestUserData() {
        requestUserInfoRefresh();
    }

    @Override
    public void requestLogout() {
        sendEmptyRequest(LoginOutLogic.class);
    }

    @Override
    public void requestPersonalIntegral(PersonalIntegralParams personalIntegralParams) {
        sendRequest(personalIntegralParams, PersonalIntegralLogic.class);
    }

    @Override
    public void requestMyAccount(MyAccountParams myAccountParams) {
        sendRequest(myAccountParams, MyAccountLogic.class);
    }

    /** The O2O token from the member service; a failed request answers null. */
    @Override
    public void requestO2OLogin(O2OBaseParams o2oBaseParams) {
        RetrofitManager.getInstance().retrofit.create(UserService.class)
                .getO2oTokenRx(o2oBaseParams.getMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(token -> {
                    if (view != null) {
                        view.handleO2oToken(token);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    if (view != null) {
                        view.handleO2oToken(null);
                    }
                });
    }

    /** The O2O account (balance) of the signed-in user, asked with the O2O token the view was given. */
    @Override
    public void requestO2oUserInfo(O2oTokenResponse o2oTokenResponse) {
        O2OBaseParams params = new O2OBaseParams();
        params.setUtoken(o2oTokenResponse.getUtoken());
        params.setLesseeCode(o2oTokenResponse.getLesseeCode());
        sendRequest(params, O2oUserInfoLogic.class);
    }

    /** The O2O admin check: no request of the first commit names its address or answer, so it answers absent. */
    @Override
    public void requestO2oToken(O2oTokenResponse o2oTokenResponse) {
        view.handleIsO2OAdmin(null);
    }

    /** The translator status service is not there: the view hides the translator entry. */
    @Override
    public void requestLogin(String authUrl, String taskUrl, boolean click, boolean openTask) {
        view.handleTranslatorStatus(null, click, openTask, authUrl, taskUrl);
    }

    @Override
    public void requestEedsList(List applyUsers) {
        view.handleShowTranslator(null, applyUsers);
    }

    /** Without a permission service the user holds neither the live nor the assistant right. */
    @Override
    public void requestChannelList(ChannelListResult channelListResult, boolean liveManager, boolean assignment) {
        Map<String, Boolean> rbacMap = new HashMap<>();
        rbacMap.put("liveUser", false);
        rbacMap.put("rbacUser", false);
        view.handleUserPermission(channelListResult, rbacMap);
    }

    @Override
    public void requestCommonData() {
        loadChannel(ConfigUtils.getSheQuUserAgent(), 0);
    }

    @Override
    public void requestAqSlide() {
        loadChannel(AQ_SLIDE_CHANNEL_CODE, 1);
    }

    @Override
    public void requestHeaderData() {
        loadChannel(HEADER_CHANNEL_CODE, 2);
    }

    @Override
    public void requestServiceData() {
        loadChannel(ConfigUtils.getUserMoreServiceKey(), 3);
    }

    private void loadChannel(String code, int channelType) {
        ChannelListParams params = new ChannelListParams();
        params.setCode(code);
        ChannelUtil.loadChannelList(context, params, new LoginDataCallback(this, channelType));
    }

    /** The sign-in activity of the personal page, for the user's cloud token. */
    @Override
    public void requestPhoneVerify(String userToken) {
        ActivitySignInUtil.loadSignInActivity(context, userToken, "userCenter", new LoginDataCallback(this, 0));
    }

    /** The real-name check by phone is not there: the view keeps its list. */
    @Override
    public void requestFindByVerifyPhone() {
        view.handleFindByVerifyPhone(null);
    }

    /** The draft library service is not there: no cloud editor entry. */
    @Override
    public void requestDraftLib() {
        view.handleDraftLib(null);
    }

    /** The unaudited count comes with the draft library, which is not there: no red dot. */
    @Override
    public void requestUnAuditNum() {
    }

    /** Reporters of the sites that track them send their position while the page lives. */
    @Override
    public void requestLocationUpload() {
        if (UserCache.getInstance().isLogin() && (SiteUtil.isSiteVariant9() || SiteUtil.isSiteVariant19())) {
            view.uploadReporterLocation();
        }
    }

    /** The member service has no reporter upload: the position is not sent. */
    @Override
    public void requestBindPhone(String latitude, String longitude, String address) {
    }

    // Not requested by any screen.
    @Override
    public void requestTranslatorStatus2() {
    }

    @Override
    public void requestPunchStatus() {
    }

    @Override
    public void requestMsbSwitch() {
    }

    @Override
    public void requestMessageCount() {
    }

    @Override
    public void requestLeader(String s) {
    }

    @Override
    public void requestSignInStatus() {
    }

    @Override
    public void requestCloudEdit() {
    }

    @Override
    public void requestDailyTask() {
    }

    @Override
    public void requestThirdLogin() {
    }
}
