/*
 * Declares a Retrofit interface for paths under nacpcapi/api. Every method is a form-encoded POST
 * that takes its parameters from a HashMap through @FieldMap and returns a single-use Call. The
 * methods fall into two groups of endpoints that share response models: lookups under
 * organization, activity, base and user, and request-prefixed endpoints under practice. For
 * example, getPracticeBaseList and requestBaseList both convert into BaseListResponse, so one
 * parsing path on the caller side can serve either endpoint. The interface holds no state, and the
 * order of calls is left to the callers.
 */
package com.dravator.basic.dao.services;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.response.practice.ActResBean;
import com.dravator.basic.dao.model.response.practice.ActionResultResponse;
import com.dravator.basic.dao.model.response.practice.ActionShowBean;
import com.dravator.basic.dao.model.response.practice.ActionShowResponse;
import com.dravator.basic.dao.model.response.practice.BaseListResponse;
import com.dravator.basic.dao.model.response.practice.FieldBean;
import com.dravator.basic.dao.model.response.practice.MyInstituteResponse;
import com.dravator.basic.dao.model.response.practice.MySubsDateResponse;
import com.dravator.basic.dao.model.response.practice.MySubsHistoryBean;
import com.dravator.basic.dao.model.response.practice.MySubsHistoryResponse;
import com.dravator.basic.dao.model.response.practice.PracticeActionResponse;
import com.dravator.basic.dao.model.response.practice.SearchResponse;
import com.dravator.basic.dao.model.response.practice.StationBean;
import com.dravator.basic.dao.model.response.practice.StationInfoResponse;
import com.dravator.basic.dao.model.response.practice.StationListResponse;
import com.dravator.basic.dao.model.response.practice.TeamBean;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * A null key or value in any of these field maps makes Retrofit throw when the request is built.
 */
public interface PracticeService {
    @FormUrlEncoded
    @POST("nacpcapi/api/base/getPracticeBaseList")
    Call<BaseListResponse> getPracticeBaseList(@FieldMap HashMap<String, String> map);

    /**
     * PracticeActionResponse is also the result type of requestActionPracticeList, so a screen can
     * consume either list through the same model.
     */
    @FormUrlEncoded
    @POST("nacpcapi/api/activity/getBaseActivityList")
    Call<PracticeActionResponse> getAllActionList(@FieldMap HashMap<String, String> map);
    /**
     * StationListResponse is shared by this call, getPracticeDetails, queryStationList,
     * requestStationById and requestStationList.
     */
    @FormUrlEncoded
    @POST("nacpcapi/api/organization/queryPracticeSiteIdAndNameByInstituteId")
    Call<StationListResponse> getAllPractice(@FieldMap HashMap<String, String> map);

    /**
     * This uses the same ActionResultResponse model as requestActionDetails.
     */
    @FormUrlEncoded
    @POST("nacpcapi/api/activity/getBaseActivityById")
    Call<ActionResultResponse> getActionDetail(@FieldMap HashMap<String, String> map);

    /**
     * The reply is converted into StationInfoResponse, which requestStationInfo also returns.
     */
    @FormUrlEncoded
    @POST("nacpcapi/api/organization/queryInstituteAffiliated")
    Call<StationInfoResponse> getStationAllInfo(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("nacpcapi/api/organization/queryPracticeSiteInfosByInstituteId")
    Call<StationListResponse> getPracticeDetails(@FieldMap HashMap<String, String> map);

    /**
     * The body is converted directly into FieldBean rather than a list wrapper, and
     * requestPlaceDetails uses the same bean.
     */
    @FormUrlEncoded
    @POST("nacpcapi/api/organization/queryPlaceInfoById")
    Call<FieldBean> queryPlaceInfoById(@FieldMap HashMap<String, String> map);

    /**
     * The reply is converted straight into StationBean, which is also the type of
     * requestStationsInfo.
     */
    @FormUrlEncoded
    @POST("nacpcapi/api/organization/queryInstituteById")
    Call<StationBean> queryInstituteById(@FieldMap HashMap<String, String> map);

    /**
     * The reply is converted into TeamBean, the same type that requestTeamDetails returns.
     */
    @FormUrlEncoded
    @POST("nacpcapi/api/organization/queryVolunteerTeamInfoById")
    Call<TeamBean> queryVolunteerTeamInfoById(@FieldMap HashMap<String, String> map);

    /**
     * The reply is converted into SearchResponse, shared with requestSearchStations.
     */
    @FormUrlEncoded
    @POST("nacpcapi/api/organization/queryInstituteList")
    Call<SearchResponse> searchInstituteList(@FieldMap HashMap<String, String> map);

    /**
     * ActionShowResponse is shared with requestActionShowList.
     */
    @FormUrlEncoded
    @POST("nacpcapi/api/activity/getActivityResultList")
    Call<ActionShowResponse> getActivityResultList(@FieldMap HashMap<String, String> map);

    /**
     * signUpActivityById below posts to this same path but converts the reply into CommonResponse.
     * The same request can therefore be read either as ActionShowBean or as the common envelope,
     * depending on which method is called.
     */
    @FormUrlEncoded
    @POST("nacpcapi/api/activity/signUpActivityById")
    Call<ActionShowBean> getActivityResult(@FieldMap HashMap<String, String> map);

    /**
     * ActActResBean is also returned by requestActResDetails.
     */
    @FormUrlEncoded
    @POST("nacpcapi/api/organization/queryProductActivityResourceInfoById")
    Call<ActResBean> getResourceDetail(@FieldMap HashMap<String, String> map);

    //报名
    @FormUrlEncoded
    @POST("nacpcapi/api/activity/signUpActivityById")
    Call<CommonResponse> signUpActivityById(@FieldMap HashMap<String, String> map);

    //点赞接口
    @FormUrlEncoded
    @POST("nacpcapi/api/activity/givePraise")
    Call<CommonResponse> givePraise(@FieldMap HashMap<String, String> map);

    //取消点赞接口
    @FormUrlEncoded
    @POST("nacpcapi/api/activity/cancelPraise")
    Call<CommonResponse> cancelPraise(@FieldMap HashMap<String, String> map);
    /*通过实践站id查询场地id和场地名称*/
    @FormUrlEncoded
    @POST("nacpcapi/api/organization/queryPlaceIdAndNameByInstituteId")
    Call<CommonResponse> getPlaceId(@FieldMap HashMap<String, String> map);

    /*通过实践站id和场地id查询场地实践信息*/
    @FormUrlEncoded
    @POST("nacpcapi/api/organization/queryPlaceInfosByInstituteId")
    Call<CommonResponse> getPlaceInfos(@FieldMap HashMap<String, String> map);

    /*通过实践站id查询志愿者队伍id和志愿者队伍名称*/
    @FormUrlEncoded
    @POST("nacpcapi/api/organization/queryVolunteerIdAndNameByInstituteId")
    Call<CommonResponse> getVolunteerId(@FieldMap HashMap<String, String> map);

    /*通过实践站id和志愿者id查询志愿者队伍信息*/
    @FormUrlEncoded
    @POST("nacpcapi/api/organization/queryVolunteerTeamInfosByInstituteId")
    Call<CommonResponse> getVolunteerTeamDetail(@FieldMap HashMap<String, String> map);

    /*通过实践站id和资源id查询资源信息*/
    @FormUrlEncoded
    @POST("nacpcapi/api/organization/queryActivityResourceInfosByInstituteId")
    Call<CommonResponse> getResourceInfos(@FieldMap HashMap<String, String> map);

    /**
     * Like the place, volunteer and resource lookups above it, this call converts the reply only
     * into the shared CommonResponse type, with no dedicated model.
     */
    @FormUrlEncoded
    @POST("nacpcapi/api/organization/queryActivityResourceIdAndTypeByInstituteId")
    Call<CommonResponse> getResourceId(@FieldMap HashMap<String, String> map);

    /**
     * This lookup converts into StationListResponse, the same model the station list methods use.
     */
    @FormUrlEncoded
    @POST("nacpcapi/api/organization/queryStationList")
    Call<StationListResponse> queryStationList(@FieldMap HashMap<String, String> map);

    /**
     * The reply is converted into CommonResponse, whereas the call just below converts into
     * MyInstituteResponse.
     */
    @FormUrlEncoded
    @POST("nacpcapi/api/user/geMyInstituteIdList")
    Call<CommonResponse> geMyInstituteIdList(@FieldMap HashMap<String, String> map);

    /**
     * MyInstituteResponse is also the result type of requestMyPermission.
     */
    @FormUrlEncoded
    @POST("nacpcapi/api/user/geMyInstituteIdAndNameList")
    Call<MyInstituteResponse> getMyInstituteIdAndNameList(@FieldMap HashMap<String, String> map);

    /**
     * MySubsDateResponse is shared with requestMySubsDate.
     */
    @FormUrlEncoded
    @POST("nacpcapi/api/base/getDateForIReservationList")
    Call<MySubsDateResponse> getDateForIReservationList(@FieldMap HashMap<String, String> map);

    /**
     * The method name differs from the path, getReservationInfoByDate. Its MySubsHistoryResponse
     * model is shared with requestMySubsHistory.
     */
    @FormUrlEncoded
    @POST("nacpcapi/api/base/getReservationInfoByDate")
    Call<MySubsHistoryResponse> getMyPracticeBaseList(@FieldMap HashMap<String, String> map);

    /**
     * The reply is converted directly into MySubsHistoryBean, which is also the type of
     * requestSubsDetails.
     */
    @FormUrlEncoded
    @POST("nacpcapi/api/base/getReservation")
    Call<MySubsHistoryBean> getReservation(@FieldMap HashMap<String, String> map);

    /**
     * Adding and editing a reservation both return only CommonResponse. A retry after failure
     * needs call.clone(), because a Retrofit Call executes once.
     */
    @FormUrlEncoded
    @POST("nacpcapi/api/base/addReservation")
    Call<CommonResponse> addReservation(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("nacpcapi/api/base/editReservation")
    Call<CommonResponse> editReservation(@FieldMap HashMap<String, String> map);

    /**
     * This call shares MyInstituteResponse with getMyInstituteIdAndNameList.
     */
    @FormUrlEncoded
    @POST("nacpcapi/api/practice/requestMyPermission")
    Call<MyInstituteResponse> requestMyPermission(@FieldMap HashMap<String, String> map);

    /**
     * ActResBean is shared with getResourceDetail.
     */
    @FormUrlEncoded
    @POST("nacpcapi/api/practice/requestActResDetails")
    Call<ActResBean> requestActResDetails(@FieldMap HashMap<String, String> map);

    /**
     * ActionResultResponse is shared with getActionDetail.
     */
    @FormUrlEncoded
    @POST("nacpcapi/api/practice/requestActionDetails")
    Call<ActionResultResponse> requestActionDetails(@FieldMap HashMap<String, String> map);

    /**
     * PracticeActionResponse is shared with getAllActionList.
     */
    @FormUrlEncoded
    @POST("nacpcapi/api/practice/requestActionPracticeList")
    Call<PracticeActionResponse> requestActionPracticeList(@FieldMap HashMap<String, String> map);

    /**
     * The reply is converted into ActionShowBean, the same type as getActivityResult.
     */
    @FormUrlEncoded
    @POST("nacpcapi/api/practice/requestActionShowDetails")
    Call<ActionShowBean> requestActionShowDetails(@FieldMap HashMap<String, String> map);

    /**
     * ActionShowResponse is shared with getActivityResultList.
     */
    @FormUrlEncoded
    @POST("nacpcapi/api/practice/requestActionShowList")
    Call<ActionShowResponse> requestActionShowList(@FieldMap HashMap<String, String> map);

    /**
     * This call and requestActionShowUnPraise form a pair, parallel to givePraise and
     * cancelPraise. Each of them returns only CommonResponse.
     */
    @FormUrlEncoded
    @POST("nacpcapi/api/practice/requestActionShowPraise")
    Call<CommonResponse> requestActionShowPraise(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("nacpcapi/api/practice/requestActionShowUnPraise")
    Call<CommonResponse> requestActionShowUnPraise(@FieldMap HashMap<String, String> map);

    /**
     * BaseListResponse is shared with getPracticeBaseList.
     */
    @FormUrlEncoded
    @POST("nacpcapi/api/practice/requestBaseList")
    Call<BaseListResponse> requestBaseList(@FieldMap HashMap<String, String> map);

    /**
     * The reply is converted into MySubsDateResponse, shared with getDateForIReservationList.
     */
    @FormUrlEncoded
    @POST("nacpcapi/api/practice/requestMySubsDate")
    Call<MySubsDateResponse> requestMySubsDate(@FieldMap HashMap<String, String> map);

    /**
     * The reply is converted into MySubsHistoryResponse, shared with getMyPracticeBaseList.
     */
    @FormUrlEncoded
    @POST("nacpcapi/api/practice/requestMySubsHistory")
    Call<MySubsHistoryResponse> requestMySubsHistory(@FieldMap HashMap<String, String> map);

    /**
     * The reply is converted into FieldBean, shared with queryPlaceInfoById.
     */
    @FormUrlEncoded
    @POST("nacpcapi/api/practice/requestPlaceDetails")
    Call<FieldBean> requestPlaceDetails(@FieldMap HashMap<String, String> map);

    /**
     * The reply is converted into SearchResponse, shared with searchInstituteList.
     */
    @FormUrlEncoded
    @POST("nacpcapi/api/practice/requestSearchStations")
    Call<SearchResponse> requestSearchStations(@FieldMap HashMap<String, String> map);

    /**
     * This call returns CommonResponse, as signUpActivityById does.
     */
    @FormUrlEncoded
    @POST("nacpcapi/api/practice/requestSignUpAction")
    Call<CommonResponse> requestSignUpAction(@FieldMap HashMap<String, String> map);

    /**
     * This call converts into StationListResponse even though it fetches by id.
     */
    @FormUrlEncoded
    @POST("nacpcapi/api/practice/requestStationById")
    Call<StationListResponse> requestStationById(@FieldMap HashMap<String, String> map);

    /**
     * StationInfoResponse is shared with getStationAllInfo.
     */
    @FormUrlEncoded
    @POST("nacpcapi/api/practice/requestStationInfo")
    Call<StationInfoResponse> requestStationInfo(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("nacpcapi/api/practice/requestStationList")
    Call<StationListResponse> requestStationList(@FieldMap HashMap<String, String> map);

    /**
     * StationBean is shared with queryInstituteById.
     */
    @FormUrlEncoded
    @POST("nacpcapi/api/practice/requestStationsInfo")
    Call<StationBean> requestStationsInfo(@FieldMap HashMap<String, String> map);

    /**
     * MySubsHistoryBean is shared with getReservation.
     */
    @FormUrlEncoded
    @POST("nacpcapi/api/practice/requestSubsDetails")
    Call<MySubsHistoryBean> requestSubsDetails(@FieldMap HashMap<String, String> map);

    /**
     * TeamBean is shared with queryVolunteerTeamInfoById.
     */
    @FormUrlEncoded
    @POST("nacpcapi/api/practice/requestTeamDetails")
    Call<TeamBean> requestTeamDetails(@FieldMap HashMap<String, String> map);
}
