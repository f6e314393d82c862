/*
 * Retrofit declarations for member account requests under memberapi/api/member. Methods up to
 * requestMobileMediaPoint return RxJava Observables, except getAliToken; these send the request
 * only when subscribed, and again on each subscription. The rest return Calls, single-use objects
 * the caller executes or enqueues. Most methods post a form built from the map, one field per
 * entry. A few post a ready MultipartBody, read lists through query strings, or pass an address in
 * the BaseUrlName header. Replies are parsed into the declared types, and many actions share
 * CommonResponse or PayResponse.
 */
package com.dravator.basic.dao.services;

import com.dravator.basic.dao.model.response.integral.IntegralRuleResponse;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.subscribe.InputQuestionResponse;
import com.dravator.basic.dao.model.response.subscribe.MediaCommentListResponse;
import com.dravator.basic.dao.model.response.user.AccountDetailListResponse;
import com.dravator.basic.dao.model.response.user.AccountDetailResponse;
import com.dravator.basic.dao.model.response.user.AccountSettingResponse;
import com.dravator.basic.dao.model.response.user.ApperciateBean;
import com.dravator.basic.dao.model.response.user.AuthorityUrlResponse;
import com.dravator.basic.dao.model.response.user.BindPhoneResult;
import com.dravator.basic.dao.model.response.user.BindWxStatusResponse;
import com.dravator.basic.dao.model.response.user.CashRecordListResponse;
import com.dravator.basic.dao.model.response.user.CashRewardListResponse;
import com.dravator.basic.dao.model.response.user.CoinRecordListResponse;
import com.dravator.basic.dao.model.response.user.CoinRewardListResponse;
import com.dravator.basic.dao.model.response.user.CollectionMediaResponse;
import com.dravator.basic.dao.model.response.user.CollectionResponse;
import com.dravator.basic.dao.model.response.user.DrawListResponse;
import com.dravator.basic.dao.model.response.user.ExamDetailBean;
import com.dravator.basic.dao.model.response.user.ExamListBean;
import com.dravator.basic.dao.model.response.user.ExamScoreListBean;
import com.dravator.basic.dao.model.response.user.ExamSpecialListBean;
import com.dravator.basic.dao.model.response.user.GetDownloadPageResult;
import com.dravator.basic.dao.model.response.user.GetInviteInfoResponse;
import com.dravator.basic.dao.model.response.user.IsNeedMergeResult;
import com.dravator.basic.dao.model.response.user.PayResponse;
import com.dravator.basic.dao.model.response.user.PaySetResponse;
import com.dravator.basic.dao.model.response.user.PaySettingPasswordResponse;
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse;
import com.dravator.basic.dao.model.response.user.PresentListResponse;
import com.dravator.basic.dao.model.response.user.PrizeListResponse;
import com.dravator.basic.dao.model.response.user.ReporterLiveCommentListResponse;
import com.dravator.basic.dao.model.response.user.ServiceNoChildResult;
import java.util.HashMap;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.response.alireview.AliTokenResponse;
import com.dravator.basic.dao.model.response.feedback.FeedbackResponse;
import com.dravator.basic.dao.model.response.user.AppServiceResult;
import com.dravator.basic.dao.model.response.user.BindRankModilarConfig;
import com.dravator.basic.dao.model.response.user.BindRankModularData;
import com.dravator.basic.dao.model.response.user.CheckLoginAppIdResponse;
import com.dravator.basic.dao.model.response.user.LoginResult;
import com.dravator.basic.dao.model.response.user.O2OObjResponse;
import com.dravator.basic.dao.model.response.user.O2oTokenResponse;
import com.dravator.basic.dao.model.response.user.PushMessageResponse;
import com.dravator.basic.dao.model.response.user.ThirdLoginResult;
import com.dravator.basic.dao.model.response.user.TranslationMsgListResponse;
import com.dravator.basic.dao.model.response.user.UploadHeadImgResult;
import com.dravator.basic.dao.model.response.user.UserInfoBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 用户相关接口
 */
public interface UserService {

    /**
     * Form post of the map; a null key or value in the map makes Retrofit fail while building the
     * request, which reaches the subscriber as an error.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/checkLoginAppId")
    Observable<CheckLoginAppIdResponse> checkLoginAppId(@FieldMap Map<String, String> map);

    /**
     * Yields the same LoginResult type as the Call-based login and loginByCode further down.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/login/oneLogin")
    Observable<LoginResult> oneLogin(@FieldMap Map<String, String> map);

    /**
     * ThirdLoginResult differs from LoginResult, so third-party sign-in replies are parsed into
     * their own type.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/login/thirdLoginByOb")
    Observable<ThirdLoginResult> thirdLoginByOb(@FieldMap Map<String, String> map);

    /**
     * Observable counterpart of userInfo: a different path, but the same UserInfoBean result.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/getInfoByOb")
    Observable<UserInfoBean> getInfoByOb(@FieldMap Map<String, String> map);

    /**
     * Parsed only as BaseResponse, so the caller sees the status fields and no payload type of its
     * own.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/identityAuth")
    Observable<BaseResponse> identityAuth(@FieldMap Map<String, String> map);

    /**
     * Returns BindRankModularData; the related BindRankModilarConfig type is read by
     * rankModilarConfig below.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/getUserBindInfo")
    Observable<BindRankModularData> getUserBindInfo(@FieldMap Map<String, String> map);

    /** The template JSON sits at the given address. */
    @GET("/")
    Observable<BindRankModilarConfig> rankModilarConfig(@Header("BaseUrlName") String url);

    /**
     * Not form-encoded: the caller builds the whole MultipartBody, parts included, and Retrofit
     * sends it as the request body.
     */
    @POST("memberapi/api/member/updateTempHead")
    Observable<UploadHeadImgResult> updateTempHead(@Body MultipartBody body);

    /**
     * Status-only reply; CommonResponse is the result type for many actions here that return no
     * data type of their own.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/checkSensitiveWords")
    Observable<CommonResponse> checkSensitiveWords(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("memberapi/api/member/reporter/cancelLocation")
    Observable<CommonResponse> cancelReporterLocation(@FieldMap Map<String, String> map);

    /**
     * A separate path from cancelReporterLocation, but with the same CommonResponse reply.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/reporter/gyCancelLocation")
    Observable<CommonResponse> gyCancelReporterLocation(@FieldMap Map<String, String> map);

    /**
     * The only form post here that also takes a BaseUrlName header, so the caller supplies a host
     * value alongside the fields.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/recommendSwitch")
    Observable<BaseResponse> openOrCloseRecommend(@Header("BaseUrlName") String host, @FieldMap Map<String, String> map);

    /**
     * Adds feedback as a form post; feedBack further down sends a MultipartBody to a different
     * path instead.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/feedback/add")
    Observable<CommonResponse> dofeedback(@FieldMap Map<String, String> map);

    /**
     * GET, so the map entries are appended to the URL as query parameters, not sent as a form
     * body; the two message lists below work the same way.
     */
    @GET("memberapi/api/member/feedback/list")
    Observable<FeedbackResponse> getFeedBackList(@QueryMap Map<String, String> map);

    @GET("memberapi/api/member/message/pushList")
    Observable<PushMessageResponse> getPushList(@QueryMap Map<String, String> map);

    @GET("memberapi/api/member/message/list")
    Observable<TranslationMsgListResponse> getMessageList(@QueryMap Map<String, String> map);

    /**
     * Observable form with its own O2oTokenResponse; o2oToken further down posts to another path
     * and only gets a CommonResponse.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/o2o/getToken")
    Observable<O2oTokenResponse> getO2oTokenRx(@FieldMap Map<String, String> map);

    /**
     * A Call among the Observables: it must be executed or enqueued by the caller rather than
     * subscribed to.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/aliyun/getToken")
    Call<AliTokenResponse> getAliToken(@FieldMap Map<String, String> map);

    /**
     * Same AppServiceResult type as requestAppService, on a different path.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/governmentServices")
    Observable<AppServiceResult> requestGovernmentServices(@FieldMap Map<String, String> map);

    /**
     * Status-only reply.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/mobileMedia/point")
    Observable<CommonResponse> requestMobileMediaPoint(@FieldMap Map<String, String> map);

    /**
     * From here on every method takes a HashMap and returns a Call; a Call can be executed once,
     * so a retry needs clone().
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/sendCode")
    Call<CommonResponse> sendCode(@FieldMap HashMap<String, String> map);

    /**
     * PersonalIntegralResponse is a user type, while integralRule below parses into a type from
     * the integral package.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/personalIntegral")
    Call<PersonalIntegralResponse> personalIntegral(@FieldMap HashMap<String, String> map);

    /**
     * Status-only reply, like sendForgotPwdCode, setPwd and modifyPwd, which are separate
     * endpoints.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/retrievePwd")
    Call<CommonResponse> retrievePwd(@FieldMap HashMap<String, String> map);

    /**
     * Call version of getInfoByOb, parsed into the same UserInfoBean.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/getUserInfo")
    Call<UserInfoBean> userInfo(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("memberapi/api/member/loginOut")
    Call<CommonResponse> loginOut(@FieldMap HashMap<String, String> map);

    /**
     * A single AccountDetailResponse; accountDetailList parses into AccountDetailListResponse
     * instead.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/myAccount")
    Call<AccountDetailResponse> myAccount(@FieldMap HashMap<String, String> map);

    /**
     * Cash records and cash rewards (cashRewardList) use different response types.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/cashRecordList")
    Call<CashRecordListResponse> cashRecordList(@FieldMap HashMap<String, String> map);

    /**
     * Collections of a user come in two kinds: this one, and collectionMediaListByUser with
     * CollectionMediaResponse.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/collectionListByUser")
    Call<CollectionResponse> collectionListByUser(@FieldMap HashMap<String, String> map);

    /**
     * Parsed into InputQuestionResponse from the subscribe package, not a user response type.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/createQuestionFee")
    Call<InputQuestionResponse> createQuestionFee(@FieldMap HashMap<String, String> map);

    /**
     * Multipart body built by the caller, so there is no form encoding and no field map.
     */
    @POST("memberapi/api/member/feedBack")
    Call<CommonResponse> feedBack(@Body MultipartBody body);

    @FormUrlEncoded
    @POST("memberapi/api/member/finishCast")
    Call<CommonResponse> finishCast(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("memberapi/api/member/integralRule")
    Call<IntegralRuleResponse> integralRule(@FieldMap HashMap<String, String> map);

    /**
     * MediaCommentListResponse here, while newsReceivedComment and requestMyCommentList both parse
     * into CommentListResult.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/mediaReceivedComment")
    Call<MediaCommentListResponse> mediaReceivedComment(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("memberapi/api/member/modifyUserInfo")
    Call<CommonResponse> modifyUserInfo(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("memberapi/api/member/newsReceivedComment")
    Call<CommentListResult> newsReceivedComment(@FieldMap HashMap<String, String> map);

    /**
     * Shares PaySettingPasswordResponse with paySettingPassword rather than a plain status.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/payValidationPassword")
    Call<PaySettingPasswordResponse> payValidationPassword(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("memberapi/api/member/presentList")
    Call<PresentListResponse> presentList(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("memberapi/api/member/requestMyCommentList")
    Call<CommentListResult> requestMyCommentList(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("memberapi/api/member/sendForgotPwdCode")
    Call<CommonResponse> sendForgotPwdCode(@FieldMap HashMap<String, String> map);

    /**
     * Multipart upload with the same UploadHeadImgResult type as the Observable updateTempHead.
     */
    @POST("memberapi/api/member/uploadHeadImg")
    Call<UploadHeadImgResult> uploadHeadImg(@Body MultipartBody body);

    @FormUrlEncoded
    @POST("memberapi/api/member/accountDetailList")
    Call<AccountDetailListResponse> accountDetailList(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("memberapi/api/member/accountSetting")
    Call<AccountSettingResponse> accountSetting(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("memberapi/api/member/authorityUrl")
    Call<AuthorityUrlResponse> authorityUrl(@FieldMap HashMap<String, String> map);

    /**
     * Yields a BindPhoneResult, whereas cloudBindPhone and changePhone only get a CommonResponse.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/bindPhone")
    Call<BindPhoneResult> bindPhone(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("memberapi/api/member/bindWxStatus")
    Call<BindWxStatusResponse> bindWxStatus(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("memberapi/api/member/cashRewardList")
    Call<CashRewardListResponse> cashRewardList(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("memberapi/api/member/changePhone")
    Call<CommonResponse> changePhone(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("memberapi/api/member/cloudBindPhone")
    Call<CommonResponse> cloudBindPhone(@FieldMap HashMap<String, String> map);

    /**
     * Coin records and coin rewards (coinRewardList) use different response types.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/coinRecordList")
    Call<CoinRecordListResponse> coinRecordList(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("memberapi/api/member/coinRewardList")
    Call<CoinRewardListResponse> coinRewardList(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("memberapi/api/member/collectionMediaListByUser")
    Call<CollectionMediaResponse> collectionMediaListByUser(@FieldMap HashMap<String, String> map);

    /**
     * drawList returns DrawListResponse; drawOut below only returns a status.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/drawList")
    Call<DrawListResponse> drawList(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("memberapi/api/member/drawOut")
    Call<CommonResponse> drawOut(@FieldMap HashMap<String, String> map);

    /**
     * The four exam endpoints each parse into their own bean type.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/examDetail")
    Call<ExamDetailBean> examDetail(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("memberapi/api/member/examList")
    Call<ExamListBean> examList(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("memberapi/api/member/examScoreList")
    Call<ExamScoreListBean> examScoreList(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("memberapi/api/member/examSpecialList")
    Call<ExamSpecialListBean> examSpecialList(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("memberapi/api/member/getDownloadPage")
    Call<GetDownloadPageResult> getDownloadPage(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("memberapi/api/member/getInviteInfo")
    Call<GetInviteInfoResponse> getInviteInfo(@FieldMap HashMap<String, String> map);

    /**
     * Shares PayResponse with the content, reward and question pay endpoints below.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/liveTopUp")
    Call<PayResponse> liveTopUp(@FieldMap HashMap<String, String> map);

    /**
     * Same LoginResult type as login and the Observable oneLogin.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/loginByCode")
    Call<LoginResult> loginByCode(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("memberapi/api/member/login")
    Call<LoginResult> login(@FieldMap HashMap<String, String> map);

    /**
     * mediaCheckPayResult and newsCheckPayResult return only a status, unlike the pay endpoints
     * that yield PayResponse.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/mediaCheckPayResult")
    Call<CommonResponse> mediaCheckPayResult(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("memberapi/api/member/mediaContentPay")
    Call<PayResponse> mediaContentPay(@FieldMap HashMap<String, String> map);

    /**
     * Parsed into ApperciateBean, not the PayResponse used by mediaRewardPay.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/mediaPayReward")
    Call<ApperciateBean> mediaPayReward(@FieldMap HashMap<String, String> map);

    /**
     * Only a status here, while paySet below returns a PaySetResponse.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/mediaPaySet")
    Call<CommonResponse> mediaPaySet(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("memberapi/api/member/mediaRewardPay")
    Call<PayResponse> mediaRewardPay(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("memberapi/api/member/modifyPwd")
    Call<CommonResponse> modifyPwd(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("memberapi/api/member/newsCheckPayResult")
    Call<CommonResponse> newsCheckPayResult(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("memberapi/api/member/newsContentPay")
    Call<PayResponse> newsContentPay(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("memberapi/api/member/newsRewardPay")
    Call<PayResponse> newsRewardPay(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("memberapi/api/member/o2oToken")
    Call<CommonResponse> o2oToken(@FieldMap HashMap<String, String> map);

    /**
     * The only method that yields O2OObjResponse.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/o2oUserInfo")
    Call<O2OObjResponse> o2oUserInfo(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("memberapi/api/member/paySet")
    Call<PaySetResponse> paySet(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("memberapi/api/member/paySettingPassword")
    Call<PaySettingPasswordResponse> paySettingPassword(@FieldMap HashMap<String, String> map);

    /**
     * payValidationCode returns a status only; payValidationPassword returns
     * PaySettingPasswordResponse.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/payValidationCode")
    Call<CommonResponse> payValidationCode(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("memberapi/api/member/prizeList")
    Call<PrizeListResponse> prizeList(@FieldMap HashMap<String, String> map);

    /**
     * Status-only reply, with no recharge data type.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/queryRecharge")
    Call<CommonResponse> queryRecharge(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("memberapi/api/member/questionWatchPay")
    Call<PayResponse> questionWatchPay(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("memberapi/api/member/requestAppService")
    Call<AppServiceResult> requestAppService(@FieldMap HashMap<String, String> map);

    /**
     * Parsed into IsNeedMergeResult.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/requestIsNeedMerge")
    Call<IsNeedMergeResult> requestIsNeedMerge(@FieldMap HashMap<String, String> map);

    /**
     * Parsed into ReporterLiveCommentListResponse.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/requestReporterLiveCommentList")
    Call<ReporterLiveCommentListResponse> requestReporterLiveCommentList(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("memberapi/api/member/requestServiceNoChild")
    Call<ServiceNoChildResult> requestServiceNoChild(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("memberapi/api/member/sendChangePhoneCode")
    Call<CommonResponse> sendChangePhoneCode(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("memberapi/api/member/setInviteCode")
    Call<CommonResponse> setInviteCode(@FieldMap HashMap<String, String> map);

    /**
     * Status-only reply, like modifyPwd and retrievePwd.
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/setPwd")
    Call<CommonResponse> setPwd(@FieldMap HashMap<String, String> map);
}
