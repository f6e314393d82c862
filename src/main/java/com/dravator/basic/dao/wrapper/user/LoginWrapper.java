/*
 * Declares the login and user data contract. The presenter exposes many request methods, and the
 * view receives each reply through a matching handle callback. Every view callback has an empty
 * default body, so an implementer overrides only the replies it shows, and any reply it does not
 * override is dropped silently. Every presenter method is abstract, so each implementer must
 * supply all of them.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.user.MyAccountParams;
import com.dravator.basic.dao.model.params.user.O2OBaseParams;
import com.dravator.basic.dao.model.params.user.PersonalIntegralParams;
import com.dravator.basic.dao.model.params.user.UserInfoParams;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.news.AddIntegralHZResponse;
import com.dravator.basic.dao.model.response.user.ActivitySignInRuleBean;
import com.dravator.basic.dao.model.response.user.CanPunchTheClockResponse;
import com.dravator.basic.dao.model.response.user.GovSwitchResponse;
import com.dravator.basic.dao.model.response.user.LoginResult;
import com.dravator.basic.dao.model.response.user.MyAccountResponse;
import com.dravator.basic.dao.model.response.user.NumResponse;
import com.dravator.basic.dao.model.response.user.O2OIsAdminResponse;
import com.dravator.basic.dao.model.response.user.O2OObjResponse;
import com.dravator.basic.dao.model.response.user.O2oTokenResponse;
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse;
import com.dravator.basic.dao.model.response.user.SignInActivityResponse;
import com.dravator.basic.dao.model.response.user.ThirdLoginResult;
import com.dravator.basic.dao.model.response.user.TranslatorStatusBean;
import com.dravator.basic.dao.model.response.user.UserDeptResult;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

import java.util.List;
import java.util.Map;

/**
 * 登录页面返回数据
 */

public interface LoginWrapper {

    interface View extends IBaseView<Presenter> {

        default void handleMobileMediaPoint(boolean point) {

        }

        default void handleLoginResult(LoginResult loginResult) {

        }

        default void handleSendCodeResult(CommonResponse commonResponse) {

        }

        /**
         * This callback takes a boxed Boolean, so null can arrive here, unlike the primitive flags
         * in handleShowMsb and handleUnReadMessage.
         */
        default void handleFindByVerifyPhone(Boolean aBoolean) {

        }

        default void handleCommonData(ChannelListResult channelListResult) {

        }

        default void handleShowMsb(boolean hasAuth) {

        }

        /**
         * The common, service, header, daily task and slide data all arrive as ChannelListResult,
         * so the method name, not the type, tells them apart; overriding the wrong one leaves the
         * intended callback a no-op.
         */
        default void handleServiceData(ChannelListResult channelListResult) {

        }

        default void handleHeaderData(ChannelListResult channelListResult) {

        }

        default void handleDailyTask(ChannelListResult channelListResult) {

        }

        /*自媒体云编切换*/
        default void handleCloudEdit(Map map) {

        }

        default void handleO2oToken(O2oTokenResponse o2oTokenResponse) {

        }

        default void handlePoliticalAffairsOfficeSwitch(GovSwitchResponse govSwitchResponse) {
        }

        default void handleUnAuditNum(NumResponse numResponse) {
        }

        /**
         * The activity response and its rule bean arrive together in one call, so the view never
         * sees one without the other.
         */
        default void handleSignInActivity(SignInActivityResponse signInActivityResponse, ActivitySignInRuleBean signInRuleBean) {
        }

        default void handleIsO2OAdmin(O2OIsAdminResponse o2oIsAdminResponse) {
        }

        default void handleO2oUserInfo(O2OObjResponse o2oObjResponse) {
        }

        /**
         * Besides the status bean, this call carries the O2O and audit flags as booleans, a jump
         * URL, and isLeader as a String rather than a boolean.
         */
        default void handleTranslatorStatus(TranslatorStatusBean bean, boolean ifO2o, boolean ifAudit, String
                jumpUrl, String isLeader) {
        }

        default void handlePunchTheClock(CanPunchTheClockResponse canPunchTheClockResponse) {
        }

        default void handleDraftLib(UserDeptResult userDeptResult) {

        }

        default void uploadReporterLocation() {
        }

        default void handleUserInfo(UserInfoBean userInfoBean) {
        }

        default void handlePersonalIntegral(PersonalIntegralResponse personalIntegralResult) {
        }

        default void handleQueryMyAccount(MyAccountResponse myAccountResponse) {
        }

        /**
         * Receives the generic BaseResponse3 wrapper around AddIntegralHZResponse, unlike
         * handlePersonalIntegral, which gets PersonalIntegralResponse directly.
         */
        default void handlePersonalIntegralHZ(BaseResponse3<AddIntegralHZResponse> baseResponse3) {
        }

        default void handleThirdLoginResult(ThirdLoginResult thirdLoginResult) {
        }

        default void handleUnReadMessage(boolean hasUnRead) {
        }

        /**
         * applyUsers is a raw List, so its elements are untyped and need casts;
         * handleShowTranslator receives the same raw type.
         */
        default void handleEedsEnterList(List applyUsers) {
        }

        /*获取权限菜单栏菜单权限资源*/
        default void handleUserPermission(ChannelListResult channelListResult, Map map) {
        }

        default void handleGongDanBanLi(Map map) {

        }

        default void handleShowTranslator(TranslatorStatusBean bean, List applyUsers) {

        }

        default void handleAqSlideData(ChannelListResult channelListResult) {

        }
    }

    interface Presenter extends IBasePresenter {

        /**
         * Takes an existing ChannelListResult plus two independent boolean flags, so implementers
         * face four flag combinations.
         */
        void requestChannelList(ChannelListResult channelListResult, boolean forceRequestData, boolean loadLocalData);

        void requestUserData();

        void requestUserInfoRefresh();

        void requestO2OLogin(O2OBaseParams o2oBaseParams);

        void requestLogout();

        /**
         * This method and requestO2oToken both take O2oTokenResponse, the same type the view
         * receives in handleO2oToken, so a token delivered to the view can be passed back here.
         */
        void requestO2oUserInfo(O2oTokenResponse o2oTokenResponse);

        void requestTranslatorStatus2();

        void requestPunchStatus();

        void requestMsbSwitch();

        void requestMessageCount();

        void requestLocationUpload();

        /**
         * phone and code are both Strings, and isCodeLogin and leader are both booleans, so
         * swapping either pair still compiles.
         */
        void requestLogin(String phone, String code, boolean isCodeLogin, boolean leader);

        void requestPhoneVerify(String username);

        /**
         * Takes the same raw List type that handleEedsEnterList and handleShowTranslator receive.
         */
        void requestEedsList(List applyUsers);

        void requestLeader(String s);

        void requestSignInStatus();

        void requestAqSlide();

        void requestCommonData();

        void requestFindByVerifyPhone();

        void requestUnAuditNum();

        /**
         * All three arguments are Strings, so the order phone, code, username must be kept by
         * hand; the compiler won't catch a swap.
         */
        void requestBindPhone(String phone, String code, String username);

        /*累计头条服务的菜单*/
        void requestHeaderData();

        void requestServiceData();

        void requestCloudEdit();

        void requestO2oToken(O2oTokenResponse o2oTokenResponse);

        void requestDailyTask();

        /**
         * This method, requestPersonalIntegral and requestUpdateUserInfo each take a params
         * object, so a new request field means changing that class rather than these signatures.
         */
        void requestMyAccount(MyAccountParams myAccountParams);

        void requestDraftLib();

        void requestPersonalIntegral(PersonalIntegralParams personalIntegralParams);

        void requestThirdLogin();

        void requestUpdateUserInfo(UserInfoParams userInfoParams);
    }
}
