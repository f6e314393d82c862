/*
 * Declares a Retrofit interface for live, EPG, on-demand and comment requests. Most paths are
 * under rftapi/api, and a few use the commonapi, auxiliaryapi and sceneapi prefixes. Methods
 * return either a single-use Call or an RxJava 2 Observable. The Observable type needs an RxJava 2
 * call adapter registered on the Retrofit instance, and each subscription sends a new request.
 * Several paths are declared twice, once with each return type, so callers can pick a style
 * without changing the request. These include getLiveList, getLiveChannelInfo, getProgramDetail
 * and getProgramVodList.
 */
package com.dravator.basic.dao.services;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.response.allive.ALImAddrResponse;
import com.dravator.basic.dao.model.response.live.LiveActivityBaseResult;
import com.dravator.basic.dao.model.response.live.NewsLiveUserSigBean;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;
import com.dravator.basic.dao.model.response.rtf.EPGBatchListResult;
import com.dravator.basic.dao.model.response.rtf.EPGResult;
import com.dravator.basic.dao.model.response.rtf.LiveListResult;
import com.dravator.basic.dao.model.response.rtf.MessageListResult;
import com.dravator.basic.dao.model.response.rtf.ProgramListResult;
import com.dravator.basic.dao.model.response.rtf.RTFLiveInfoResult;
import com.dravator.basic.dao.model.response.rtf.RftBaseActivityResult;
import com.dravator.basic.dao.model.response.rtf.RftProgramCommentResult;
import com.dravator.basic.dao.model.response.rtf.RftProgramNewsListResponse;
import com.dravator.basic.dao.model.response.rtf.VodIsClassificationResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramBaseResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.dao.model.response.subscribe.OSSConfigBean;
import com.dravator.basic.dao.model.response.subscribe.WzAudioBean;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * The Chinese banner comments below group the methods. Requests mostly pass their parameters as
 * form fields, which must hold no null keys or values.
 */
public interface RTFService {
    
    /**************** 直播部分******************/
    @FormUrlEncoded
    @POST("rftapi/api/rft/getChannelProgramList")
    Call<ProgramListResult> requestProgramList(@FieldMap HashMap<String, String> map);
    
    /**
     * This method posts to the same path as requestBroadcastList below. The only difference is
     * that it returns a Call instead of an Observable.
     */
    @FormUrlEncoded
    @POST("rftapi/api/rft/getLiveList")
    Call<LiveListResult> requestLiveList(@FieldMap HashMap<String, String> map);
    
    /**
     * Because this is an Observable, nothing is sent until it is subscribed, and each new
     * subscription repeats the request.
     */
    @FormUrlEncoded
    @POST("rftapi/api/rft/getLiveList")
    Observable<LiveListResult> requestBroadcastList(@FieldMap HashMap<String, String> map);
    
    /**
     * getFeaturedPrograms2 also returns VodProgramListResult, so the two featured lists can be
     * handled alike.
     */
    @FormUrlEncoded
    @POST("rftapi/api/rft/getFeaturedPrograms")
    Call<VodProgramListResult> getFeaturedPrograms(@FieldMap HashMap<String, String> map);
    
    /**
     * This path is also declared as requestRTFLiveInfo, which returns a Call of the same
     * RTFLiveInfoResult.
     */
    @FormUrlEncoded
    @POST("rftapi/api/rft/getLiveChannelInfo")
    Observable<RTFLiveInfoResult> requestRTFLiveChannelInfo(@FieldMap HashMap<String, String> map);
    
    /**
     * getProgramDetail is converted into RTFLiveInfoResult, the same type as the live channel
     * info. requestRTFProgramInfo posts the same request as a Call.
     */
    @FormUrlEncoded
    @POST("rftapi/api/rft/getProgramDetail")
    Observable<RTFLiveInfoResult> getProgramDetail(@FieldMap HashMap<String, String> map);
    
    /**
     * The reply is converted only into CommonResponse.
     */
    @FormUrlEncoded
    @POST("rftapi/api/rft/addPlayCount")
    Call<CommonResponse> addPlayCount(@FieldMap HashMap<String, String> map);
    
    /********************* 获取EPG ***********************/
    @FormUrlEncoded
    @POST("rftapi/api/rft/getEpgInfo")
    Call<EPGResult> requestEPG(@FieldMap HashMap<String, String> map);
    
    /**
     * The batch request returns EPGBatchListResult, whereas the single requestEPG above returns
     * EPGResult.
     */
    @FormUrlEncoded
    @POST("rftapi/api/rft/getEpgInfoBatch")
    Observable<EPGBatchListResult> requestEPGBatch(@FieldMap HashMap<String, String> map);
    
    /**************** 发表评论部分******************/
    @FormUrlEncoded
    @POST("rftapi/api/rft/doComment")
    Call<CommonResponse> addRTFComment(@FieldMap HashMap<String, String> map);
    
    
    /*************** 点播部分*****************/
    @FormUrlEncoded
    @POST("rftapi/api/rft/isChoiceProgramCategory")
    Call<VodIsClassificationResult> requestVodIsCategory(@FieldMap HashMap<String, String> map);
    
    /**
     * ChoiceListResult is the result type shared by the choice, uncategorized, by-category,
     * channel-program and search requests.
     */
    @FormUrlEncoded
    @POST("rftapi/api/rft/getChoiceProgramList")
    Call<ChoiceListResult> requestChoiceList(@FieldMap HashMap<String, String> map);
    
    /**
     * RftBaseActivityResult is shared with rftActivity.
     */
    @FormUrlEncoded
    @POST("rftapi/api/rft/getCommentActivityList")
    Call<RftBaseActivityResult> requestRftActivityList(@FieldMap HashMap<String, String> map);
    
    /**
     * VodProgramBaseResult is shared with requestVodCategoryList.
     */
    @FormUrlEncoded
    @POST("rftapi/api/rft/getCategoryChoiceProgramList")
    Call<VodProgramBaseResult> requestCategoryChoiceProgramList(@FieldMap HashMap<String, String> map);
    
    @FormUrlEncoded
    @POST("rftapi/api/rft/getUncategoryChoiceProgramList")
    Call<ChoiceListResult> requestVodNoCategoryList(@FieldMap HashMap<String, String> map);
    
    @FormUrlEncoded
    @POST("rftapi/api/rft/getChoiceProgramListByCategoryId")
    Call<ChoiceListResult> requestVodMoreList(@FieldMap HashMap<String, String> map);
    
    @FormUrlEncoded
    @POST("rftapi/api/rft/getFeaturedPrograms2")
    Call<VodProgramListResult> getFeaturedPrograms2(@FieldMap HashMap<String, String> map);
    
    /**
     * The getChannelProgramList path is also used by requestProgramList. There the reply is
     * converted into ProgramListResult, while here it is converted into ChoiceListResult.
     */
    @FormUrlEncoded
    @POST("rftapi/api/rft/getChannelProgramList")
    Call<ChoiceListResult> requestAllProgramList(@FieldMap HashMap<String, String> map);
    
    /**
     * getProgramVodList below posts the same request and returns an Observable instead of a Call.
     */
    @FormUrlEncoded
    @POST("rftapi/api/rft/getProgramVodList")
    Call<VodProgramListResult> requestVodProgramList(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("rftapi/api/rft/getProgramVodList")
    Observable<VodProgramListResult> getProgramVodList(@FieldMap HashMap<String, String> map);
    
    /**
     * The path begins with a slash, so Retrofit resolves it from the host root and drops any path
     * segments of the base URL.
     */
    @FormUrlEncoded
    @POST("/rftapi/api/rft/getCameoList")
    Call<VodProgramListResult> requestVodProgramCmaeoList(@FieldMap HashMap<String, String> map);
    
    @FormUrlEncoded
    @POST("rftapi/api/rft/getLiveChannelInfo")
    Call<RTFLiveInfoResult> requestRTFLiveInfo(@FieldMap HashMap<String, String> map);
    
    @FormUrlEncoded
    @POST("rftapi/api/rft/getProgramDetail")
    Call<RTFLiveInfoResult> requestRTFProgramInfo(@FieldMap HashMap<String, String> map);
    
    /**
     * This request goes to the commonapi prefix, not rftapi, but converts into the same EPGResult
     * model as requestEPG.
     */
    @FormUrlEncoded
    @POST("commonapi/api/rft/getLiveEpgList")
    Call<EPGResult> requestOwnRecordSystemEPG(@FieldMap HashMap<String, String> map);
    
    /**
     * The program, new-comment and history comment lists all convert into MessageListResult.
     */
    @FormUrlEncoded
    @POST("rftapi/api/rft/getProgramCommentList")
    Call<MessageListResult> requestMessageList(@FieldMap HashMap<String, String> map);
    
    @FormUrlEncoded
    @POST("rftapi/api/rft/getCommentNewList")
    Call<MessageListResult> requestNewMessageList(@FieldMap HashMap<String, String> map);
    
    @FormUrlEncoded
    @POST("rftapi/api/rft/getProgramHistoryCommentList")
    Call<MessageListResult> requestProgramHistory(@FieldMap HashMap<String, String> map);
    
    /**
     * The news list is read under rftapi/api/news and returned as an Observable.
     */
    @FormUrlEncoded
    @POST("rftapi/api/news/getProgramNewsList")
    Observable<RftProgramNewsListResponse> getProgramNewsList(@FieldMap HashMap<String, String> map);
    
    @FormUrlEncoded
    @POST("rftapi/api/rft/queryByKeyword")
    Call<ChoiceListResult> searchProgram(@FieldMap HashMap<String, String> map);

    /**
     * The upload configuration is returned as an Observable of OSSConfigBean.
     */
    @FormUrlEncoded
    @POST("rftapi/api/rft/oss/getUploadInfo")
    Observable<OSSConfigBean> requestOSSConfig(@FieldMap HashMap<String, String> map);

    /**
     * There is no form encoding here, so the RequestBody is sent as built, with whatever media
     * type the caller gave it.
     */
    @POST("rftapi/api/rft/file/uploadFile")
    Observable<WzAudioBean> uploadFile(@Body RequestBody body);

    @FormUrlEncoded
    @POST("rftapi/api/rft/getVodInfo")
    Observable<VodProgramBean> getVodInfo(@FieldMap HashMap<String, String> map);

    /**
     * Deleting a program comment here uses the rft path. deleteDibbleComment uses the comment
     * path. Both convert into BaseResponse.
     */
    @FormUrlEncoded
    @POST("rftapi/api/rft/deleteMyComment")
    Observable<BaseResponse> deleteProgramComment(@FieldMap HashMap<String, String> map);

    /**
     * The user configuration is fetched from the auxiliaryapi prefix. getRftImUserSign reads the
     * same NewsLiveUserSigBean model from rftapi.
     */
    @FormUrlEncoded
    @POST("auxiliaryapi/api/scene/live/getUserConfigForRft")
    Call<NewsLiveUserSigBean> getRftUserSign(@FieldMap HashMap<String, String> map);

    /**
     * The IM address also comes from auxiliaryapi and is converted into ALImAddrResponse.
     */
    @FormUrlEncoded
    @POST("auxiliaryapi/api/scene/live/getIMRequestAddrForRft")
    Call<ALImAddrResponse> GetRftImAddr(@FieldMap HashMap<String, String> map);
    //***点播评论**//
    @GET("rftapi/api/comment/getVodCommentList")
    Observable<RftProgramCommentResult> getVodCommentList(@QueryMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("rftapi/api/comment/deleteMyComment")
    Observable<BaseResponse> deleteDibbleComment(@FieldMap HashMap<String, String> map);

    /**
     * Adding an on-demand comment is an Observable POST. Its reply is converted only into
     * BaseResponse.
     */
    @FormUrlEncoded
    @POST("rftapi/api/comment/addVodComment")
    Observable<BaseResponse> addVodComment(@FieldMap HashMap<String, String> map);

    /**
     * This request goes to the sceneapi prefix. The method declared next does not post to any
     * path: it issues a GET to the host root "/" and passes its argument as a request header named
     * BaseUrlName.
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/activity/getActivityList")
    Call<LiveActivityBaseResult> requestLiveActivityList(@FieldMap HashMap<String, String> map);
    //使用完整的url请求数据
    @GET("/")
    Call<ResponseBody> requestLiveActivityListWithJsonUrl(@Header("BaseUrlName")String baesUrlName);

    /**
     * The reply is converted into RftBaseActivityResult, the same type as requestRftActivityList.
     */
    @FormUrlEncoded
    @POST("rftapi/api/rft/rftActivity")
    Call<RftBaseActivityResult> rftActivity(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("rftapi/api/rft/getRftImUserSign")
    Call<NewsLiveUserSigBean> getRftImUserSign(@FieldMap HashMap<String, String> map);

    /**
     * Like searchProgram, this search converts into ChoiceListResult.
     */
    @FormUrlEncoded
    @POST("rftapi/api/rft/rTFSearch")
    Call<ChoiceListResult> rTFSearch(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("rftapi/api/rft/requestAllVodProgramList")
    Call<VodProgramListResult> requestAllVodProgramList(@FieldMap HashMap<String, String> map);

    /**
     * LiveListResult is shared with requestLiveList.
     */
    @FormUrlEncoded
    @POST("rftapi/api/rft/requestRTFLiveList")
    Call<LiveListResult> requestRTFLiveList(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("rftapi/api/rft/requestVodCategoryList")
    Call<VodProgramBaseResult> requestVodCategoryList(@FieldMap HashMap<String, String> map);

    /**
     * This call returns VodProgramListResult, as the other on-demand program lists do.
     */
    @FormUrlEncoded
    @POST("rftapi/api/rft/requestVodProgramSnippetList")
    Call<VodProgramListResult> requestVodProgramSnippetList(@FieldMap HashMap<String, String> map);
}
