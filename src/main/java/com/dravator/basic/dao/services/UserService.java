package com.dravator.basic.dao.services;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.response.alireview.AliTokenResponse;
import com.dravator.basic.dao.model.response.feedback.FeedbackResponse;
import com.dravator.basic.dao.model.response.user.AppServiceResult;
import com.dravator.basic.dao.model.response.user.BindRankModilarConfig;
import com.dravator.basic.dao.model.response.user.BindRankModularData;
import com.dravator.basic.dao.model.response.user.CheckLoginAppIdResponse;
import com.dravator.basic.dao.model.response.user.LoginResult;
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

    @FormUrlEncoded
    @POST("memberapi/api/member/checkLoginAppId")
    Observable<CheckLoginAppIdResponse> checkLoginAppId(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("memberapi/api/member/login/oneLogin")
    Observable<LoginResult> oneLogin(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("memberapi/api/member/login/thirdLoginByOb")
    Observable<ThirdLoginResult> thirdLoginByOb(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("memberapi/api/member/getInfoByOb")
    Observable<UserInfoBean> getInfoByOb(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("memberapi/api/member/identityAuth")
    Observable<BaseResponse> identityAuth(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("memberapi/api/member/getUserBindInfo")
    Observable<BindRankModularData> getUserBindInfo(@FieldMap Map<String, String> map);

    /** The template JSON sits at the given address. */
    @GET("/")
    Observable<BindRankModilarConfig> rankModilarConfig(@Header("BaseUrlName") String url);

    @POST("memberapi/api/member/updateTempHead")
    Observable<UploadHeadImgResult> updateTempHead(@Body MultipartBody body);

    @FormUrlEncoded
    @POST("memberapi/api/member/checkSensitiveWords")
    Observable<CommonResponse> checkSensitiveWords(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("memberapi/api/member/reporter/cancelLocation")
    Observable<CommonResponse> cancelReporterLocation(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("memberapi/api/member/reporter/gyCancelLocation")
    Observable<CommonResponse> gyCancelReporterLocation(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("memberapi/api/member/recommendSwitch")
    Observable<BaseResponse> openOrCloseRecommend(@Header("BaseUrlName") String host, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("memberapi/api/member/feedback/add")
    Observable<CommonResponse> dofeedback(@FieldMap Map<String, String> map);

    @GET("memberapi/api/member/feedback/list")
    Observable<FeedbackResponse> getFeedBackList(@QueryMap Map<String, String> map);

    @GET("memberapi/api/member/message/pushList")
    Observable<PushMessageResponse> getPushList(@QueryMap Map<String, String> map);

    @GET("memberapi/api/member/message/list")
    Observable<TranslationMsgListResponse> getMessageList(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST("memberapi/api/member/o2o/getToken")
    Observable<O2oTokenResponse> getO2oTokenRx(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("memberapi/api/member/aliyun/getToken")
    Call<AliTokenResponse> getAliToken(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("memberapi/api/member/governmentServices")
    Observable<AppServiceResult> requestGovernmentServices(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("memberapi/api/member/mobileMedia/point")
    Observable<CommonResponse> requestMobileMediaPoint(@FieldMap Map<String, String> map);
}
