/*
 * Declares the Retrofit endpoints for site and channel configuration, adverts, live columns,
 * search, leader pages, weather, exams, points and usage statistics. Each method becomes an HTTP
 * request once a Retrofit instance builds an implementation of the interface. The return type sets
 * how a call runs. A Call is run by the caller through execute() or enqueue(). Observable and
 * Completable need an RxJava 2 call adapter registered on that Retrofit instance. Many operations
 * appear twice against the same path, once as Call and once as Observable, so those copies must be
 * kept in step when a path or parameter changes.
 */
package com.dravator.basic.dao.services;

import com.dravator.basic.dao.model.response.main.NewsVersionResponse;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.others.InstitutionBean;
import com.dravator.basic.dao.model.others.OrganBean;
import com.dravator.basic.dao.model.params.main.ReportResourceAccessParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.LiveChannelListResult;
import com.dravator.basic.dao.model.response.advert.AdvertResponse;
import com.dravator.basic.dao.model.response.advert.AdvertVersionResponse;
import com.dravator.basic.dao.model.response.city.CityPlateDetailResponse;
import com.dravator.basic.dao.model.response.config.AppConfigBean;
import com.dravator.basic.dao.model.response.integral.IntegralDaysTaskResponse;
import com.dravator.basic.dao.model.response.integral.IntegralDetailBaseResponse;
import com.dravator.basic.dao.model.response.integral.IntegralRuleResponse;
import com.dravator.basic.dao.model.response.integral.IntegralTaskResponse;
import com.dravator.basic.dao.model.response.main.AuxiliaryData;
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse;
import com.dravator.basic.dao.model.response.main.LeaderChannelListResult;
import com.dravator.basic.dao.model.response.main.LeaderConfigResponse;
import com.dravator.basic.dao.model.response.main.LeaderDetailBean;
import com.dravator.basic.dao.model.response.main.LeaderListResult;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;
import com.dravator.basic.dao.model.response.main.SixShuangResult;
import com.dravator.basic.dao.model.response.main.VersionUpdateResponse;
import com.dravator.basic.dao.model.response.main.WeatherData;
import com.dravator.basic.dao.model.response.main.WeatherHFData;
import com.dravator.basic.dao.model.response.main.WeatherTCData;
import com.dravator.basic.dao.model.response.main.WebStyleVersionResult;
import com.dravator.basic.dao.model.response.news.CityTopicDetailResponse;
import com.dravator.basic.dao.model.response.news.CqljPolicyBean;
import com.dravator.basic.dao.model.response.news.LeaderHomeCardBean;
import com.dravator.basic.dao.model.response.news.LifeCircleUserResponse;
import com.dravator.basic.dao.model.response.news.NewsLiveContentResult;
import com.dravator.basic.dao.model.response.search.SearchBaseListResponse;
import com.dravator.basic.dao.model.response.search.SearchDeptBean;
import com.dravator.basic.dao.model.response.search.SearchEntryResponse;
import com.dravator.basic.dao.model.response.search.SearchKeywordResponse;
import com.dravator.basic.dao.model.response.user.ExamDetailBean;
import com.dravator.basic.dao.model.response.user.ExamListBean;
import com.dravator.basic.dao.model.response.user.ExamScoreListBean;
import com.dravator.basic.dao.model.response.user.ExamSpecialListBean;
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse;
import com.dravator.basic.dao.model.response.user.PrizeListResponse;
import com.dravator.basic.dao.model.response.user.ServiceBean;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface MainService {
    /**
     * 获取城市网列表
     */
    @FormUrlEncoded
    @POST("configapi/api/config/channel/getChannelList")
    Call<ChannelListResult> requestChannelListById(@FieldMap HashMap<String, String> map);

    /**
     *根据栏目ID获取
     * configapi/api/config/channel/getChannelList 地址 topChannelId = siteId
     */
    @FormUrlEncoded
    @POST("configapi/api/config/channel/getChannelList")
    Observable<ChannelListResult> requestChannelListByIdAsync(@FieldMap HashMap<String, String> map);

    /**
     * 获取城市网列表
     */
    @GET("/")
    Call<ChannelListResult> requestChannelListById(@Header("BaseUrlName") String hostType);

    /**
     * 主要用于获取某个栏目子栏目集合
     * 如：国内新闻、国际新闻
     */
    @FormUrlEncoded
    @POST("configapi/api/config/channel/getChildChannelListByCode")
    Observable<ChannelListResult> requestChannelListByCodeAsync(@FieldMap HashMap<String, String> map);

    /**
     * 主要用于获取某个栏目子栏目集合
     * 如：国内新闻、国际新闻
     * 同步请求
     */
    @FormUrlEncoded
    @POST("configapi/api/config/channel/getChildChannelListByCode")
    Call<ChannelListResult> requestChannelListByCode(@FieldMap HashMap<String, String> map);

    /**
     * 获取 公众号配置 版本
     */
    @GET("/")
    Call<RequestSiteInfoResult> requestSiteInfo(@Header("BaseUrlName") String hostType);

    /**
     * 同步请求站点方法
     */
    @GET("configapi/api/config/site/getSiteInfo")
    Call<RequestSiteInfoResult> requestSiteInfo(@QueryMap HashMap<String, String> param);


    /**
     * 获取其他网站数据，暂用于 验证注册码有效性
     */
    @GET("/")
    Observable<RequestSiteInfoResult> requestOtherSiteInfoAsync(@Header("BaseUrlName") String hostType);

    /**
     * 获取站点Title等数据
     */
    @GET("/")
    Observable<Response<ResponseBody>> requestSiteInfoAsync(@Header("BaseUrlName") String hostType);

    /**
     * 获取站点数据
     */
    @GET("configapi/api/config/site/getSiteInfo")
    Observable<Response<ResponseBody>> requestSiteInfoAsync(@QueryMap HashMap<String, String> param);

    /**
     * 根据栏目ID获取栏目列表
     */
    @FormUrlEncoded
    @POST("configapi/api/config/channel/getChannelList")
    Observable<ChannelListResult> getChannelListById(@FieldMap HashMap<String, String> map);

    /**
     * 获取版本更新状态
     * 1,更新  2,不更新
     */
    @GET("/")
    Call<ResponseBody> requestVersionUpdate(@Header("BaseUrlName") String hostType);

    /**
     * 版本升级
     */
    @GET("/")
    Observable<VersionUpdateResponse> requestVersionUpdateRx(@Header("BaseUrlName") String hostType);

    /**
     * 闪屏广告
     */
    @GET("/")
    Call<ResponseBody> requestSplashAD(@Header("BaseUrlName") String hostType);

    /**
     * 获取广告
     */
    @GET("/")
    Observable<Response<ResponseBody>> requestSplashADAsync(@Header("BaseUrlName") String hostType);

    /**
     * 获取广告
     */
    @GET("/")
    Observable<AdvertResponse> requestAdvert(@Header("BaseUrlName") String hostType);

    /**
     * 获取广告版本
     */
    @GET("/")
    Observable<AdvertVersionResponse> requestAdvertVersion(@Header("BaseUrlName") String hostType);

    /**
     * The leading slash makes this path resolve from the host root, dropping any path segment of
     * the base URL, unlike the relative configapi paths above. With Object as the type, the
     * converter parses the body into whatever generic structure it produces for an unknown type,
     * so callers get no typed fields. A non-2xx status reaches subscribers as an HttpException
     * error rather than as an item.
     */
    @GET("/advertapi/api/advert/addAdvertRecord")
    Observable<Object> addAdvertRecord(@QueryMap HashMap<String, String> paramsMap);

    /**
     * 获取首页最新要闻数据，不包含广告
     */
    @GET("/")
    Observable<ResponseBody> requestHotNewsList(@Header("BaseUrlName") String hostType);


    /**
     * 获取主题
     * 得到主题静态参数。
     */
    @FormUrlEncoded
    @POST("configapi/api/config/appTpl/getClienttplData")
    Call<AppConfigBean> requestAppTheme(@FieldMap HashMap<String, String> paramsMap);

    /**
     * 获取 直播栏目数据
     */
    @GET("/liveapi/live/getColumnList")
    Observable<LiveChannelListResult> requestColumnList(@QueryMap HashMap<String, String> paramsMap);

    /**
     * 获取直播栏目直播列（子集）
     */
    @GET("/liveapi/live/getColumnLiveList")
    Observable<NewsLiveContentResult> requestColumnLiveList(@QueryMap HashMap<String, String> paramsMap);

    /**
     * 获取直播栏目内容直播列表数据
     */
    @GET("/liveapi/live/getColumnLiveListByCode")
    Observable<NewsLiveContentResult> getColumnLiveListByCode(@QueryMap HashMap<String, String> paramsMap);

    /**
     * 获取直播内容及活动记录
     */
    @GET("/liveapi/live/getColumnLiveWithInfoList")
    Observable<NewsLiveContentResult> getColumnLiveWithInfoList(@QueryMap HashMap<String, String> paramsMap);

    /**
     * 得到一些配置信息（热点标签和搜索关键字）
     */
    @GET("/citycardapi/assist/search/keyword/search")
    Observable<SearchKeywordResponse> requestSearchKeyword(@QueryMap HashMap<String, String> paramsMap);

    /**
     * 保存搜索数据
     */
    @FormUrlEncoded
    @POST("/citycardapi/assist/search/keyword/save")
    Observable<CommonResponse> searchKeywordSave(@FieldMap HashMap<String, String> paramsMap);

    /**
     * 获取两微一端资源接口
     * <p>
     * cityCode	城市代码
     * labelName	标签名称
     * page	是	当前页数
     * pageSize	是	每页条数
     */
    @GET("/citycardapi/entry/search/keyword")
    Observable<SearchEntryResponse> requestEntry(@QueryMap HashMap<String, String> paramsMap);

    /**
     * 获取机构信息
     */
    @POST("/citycardapi/label/page")
    @FormUrlEncoded
    Observable<SearchBaseListResponse<InstitutionBean>> getInstitutions(@FieldMap HashMap<String, String> paramsMap);

    /**
     * 通过标签获取机构信息
     */
    @POST("/citycardapi/dept/list-by-labelId")
    @FormUrlEncoded
    Observable<SearchBaseListResponse<OrganBean>> getOrgans(@FieldMap HashMap<String, String> paramsMap);

    /**
     * 通过标签获取政策信息
     */
    @POST("/citycardapi/policy/list-by-labelId")
    @FormUrlEncoded
    Observable<SearchBaseListResponse<CqljPolicyBean>> getPolicyByLabel(@FieldMap HashMap<String, String> paramsMap);

    /**
     * 通过关键词获取政策信息
     */
    @POST("/citycardapi/policy/search/keyword")
    @FormUrlEncoded
    Observable<SearchBaseListResponse<CqljPolicyBean>> getPolicyByKeyword(@FieldMap HashMap<String, String> paramsMap);

    /**
     * 模糊搜索机构
     */
    @POST("/citycardapi/dept/search/keyword")
    @FormUrlEncoded
    Observable<SearchBaseListResponse<SearchDeptBean>> searchDept(@FieldMap HashMap<String, String> paramsMap);

    /**
     * 模糊搜索服务
     */
    @POST("/citycardapi/service/search/keyword")
    @FormUrlEncoded
    Observable<SearchBaseListResponse<ServiceBean>> searchService(@FieldMap HashMap<String, String> paramsMap);

    /**
     * 获取主题详情
     */
    @POST("/cityapi/topic/getContentByTopicCard")
    @FormUrlEncoded
    Observable<CityTopicDetailResponse> getContentByTopicCard(@FieldMap Map<String, String> paramsMap);

    /**
     * 获取板块详情
     */
    @POST("/cityapi/plate/getPlateDetailCard")
    @FormUrlEncoded
    Observable<CityPlateDetailResponse> getPlateDetail(@FieldMap Map<String, String> paramsMap);

    /**
     * 关联板块
     */
    @POST("cityapi/plate/relatePlate")
    @FormUrlEncoded
    Observable<BaseResponse> relatePlate(@FieldMap Map<String, String> paramsMap);

    /**
     * 首页六双列表数据
     */
    @GET("/contentapi/api/content/getShuangContentList")
    Observable<SixShuangResult> requestSixShuangChannelData(@QueryMap HashMap<String, String> paramsMap);

    /**
     * 获取全部子栏目列表
     */
    @FormUrlEncoded
    @POST("/configapi/api/config/channel/getAllChildChannelListByCode")
    Observable<ChannelListResult> getAllChildChannelListByCode(@FieldMap HashMap<String, String> paramsMap);

    /**
     * 得到子栏目列表
     */
    @FormUrlEncoded
    @POST("configapi/api/config/channel/getChildChannelListByCode")
    Observable<ChannelBean> getChildChannelListByCode(@FieldMap HashMap<String, String> paramsMap);

    /**
     * 得到子栏目列表（new）
     */
    @GET("/")
    Observable<ChannelBean> requestChannelDataByCodeAsync(@Header("BaseUrlName") String hostType);

    /**
     * 得到 栏目 信息
     */
    @FormUrlEncoded
    @POST("configapi/api/config/channel/getChannelById")
    Call<ChannelInfoResponse> requestChannelInfo(@FieldMap HashMap<String, String> paramsMap);

    /**
     * 得到 栏目 信息(new)
     */
    @FormUrlEncoded
    @POST("configapi/api/config/channel/getChannelById")
    Observable<ChannelBean> requestChannelInfoAsync(@FieldMap HashMap<String, String> paramsMap);

    /**
     * 得到 首层子栏目列表
     * <p>
     * 得到当前xml里面子栏目列表的子集栏目列表
     */
    @GET("/")
    Call<ChannelListResult> requestChannelListByCode(@Header("BaseUrlName") String hostType);

    /**
     * 得到 首层子栏目列表
     * <p>
     * 得到当前xml里面子栏目列表的子集栏目列表
     */
    @GET("/")
    Observable<ChannelListResult> requestChannelListByIdAsync(@Header("BaseUrlName") String hostType);

    /**
     * 得到 服务平台 列表  重新获取
     */
    @GET("/")
    Observable<LifeCircleUserResponse> requestLifeCircleUserList(@Header("BaseUrlName") String hostType);

    /**
     * 获取 App 配置
     */
    @GET("/")
    Observable<Response<ResponseBody>> requestAppConfig(@Header("BaseUrlName") String hostType);

    /**
     * 获取 领导风采列表
     */
    @GET("/auxiliaryapi/api/leader/getClassification")
    Call<LeaderChannelListResult> requestLeaderChannel(@QueryMap HashMap<String, String> paramsMap);

    /**
     * 获取 领导信箱列表
     */
    @FormUrlEncoded
    @POST("/leader/api/leader/getLeaderClassification")
    Call<LeaderChannelListResult> requestFirstLeaderChannel(@FieldMap HashMap<String, String> paramsMap);

    /**
     * 获取 领导历史领导列表
     * auxiliaryapi/api/leader/getLeaderList
     */
    @GET("/auxiliaryapi/api/leader/getLeaderList")
    Observable<LeaderListResult> requestLeaderList(@QueryMap HashMap<String, String> paramsMap);

    /**
     * 获取 领导历史领导详情内容
     * auxiliaryapi/api/leader/getLeaderDetail
     */
    @GET("/auxiliaryapi/api/leader/getLeaderDetail")
    Call<LeaderDetailBean> requestLeaderDetail(@QueryMap HashMap<String, String> paramsMap);

    /**
     * 获取 领导历史文章列表
     * 惠济内容列表需要就用另一个接口
     */
    @POST("contentapi/api/label/getLabelContentListForApp")
    @FormUrlEncoded
    Call<ResponseBody> requestLeaderNewsContent(@FieldMap HashMap<String, String> paramsMap);

    /**
     * 获取惠济版的内容列表
     */
    @GET("/contentapi/api/content/es/getContentByLabel")
    Call<ResponseBody> requestLeaderNewsContentForQDN(@QueryMap HashMap<String, String> paramsMap);

    /**
     * 获取辅助配置数据
     */
    @GET("auxiliaryapi/api/leader/getConfig")
    Observable<LeaderConfigResponse> getLeaderConfig(@QueryMap HashMap<String, String> paramsMap);

    /**
     * 获取辅助配置数据
     */
    @GET("json/leader/show/rule.json")
    Observable<LeaderConfigResponse> getLeaderConfigByJson();


    /**
     * 获取 领导风头
     */
    @GET("json/leader/type/classification.json")
    Observable<LeaderChannelListResult> getLeaderHomeJson();

    /**
     * 获取风头 领导列表
     */
    @GET("json/leader/leader.json")
    Observable<LeaderHomeCardBean> getHomeLeaderJson();

    /**
     * 获取天气
     */
    @GET("/")
    Observable<WeatherData> getWhetherData(@Header("BaseUrlName") String hostType);

    /**
     * 获取天气
     */
    @GET("auxiliaryapi/api/weather/getNowWeatherByLocation")
    Observable<WeatherHFData> getWhetherDataByHF(@QueryMap HashMap<String, String> paramsMap);

    /**
     * 获取 天气 num
     * 7 天气
     * 16 穿衣指数
     */
    @GET("http://203.0.113.10:10001/weatherservice/api/Thirdparty/getDataByDataType")
    @Headers({"filterSignature:true"})
    Observable<WeatherTCData> getWhetherDataByXC(@QueryMap HashMap<String, String> paramsMap);

    /**
     * 获取当前设备号
     */
    @FormUrlEncoded
    @POST("auxiliaryapi/api/deviceNo/getDeviceNo")
    Observable<AuxiliaryData> auxiliary(@FieldMap HashMap<String, String> paramsMap);

    /**
     * 获取网站风格版本
     */
    @GET("json/v.json")
    Call<WebStyleVersionResult> requestWebStyleVersion();

    /**
     * 绑定O2O平台账号
     */
    @POST("lotteryapi/third/bindPhone")
    @FormUrlEncoded
    Call<BaseResponse> bindO2OPhone(@Header("BaseUrlName") String hostType, @FieldMap HashMap<String, String> paramsMap);

    /**
     * 领取记录
     */
    @POST("lotteryapi/third/myJoinLottery")
    @FormUrlEncoded
    Call<PrizeListResponse> getPrizeList(@Header("BaseUrlName") String hostType, @FieldMap HashMap<String, String> paramsMap);

    /**
     * 考试列表
     */
    @POST("dtkapi/third/getExamList")
    @FormUrlEncoded
    Call<ExamListBean> getExamList(@Header("BaseUrlName") String hostType, @FieldMap HashMap<String, String> paramsMap);

    /**
     * 专场列表
     */
    @POST("dtkapi/third/getSpecialList")
    @FormUrlEncoded
    Call<ExamSpecialListBean> getExamSpecialList(@Header("BaseUrlName") String hostType, @FieldMap HashMap<String, String> paramsMap);

    /**
     * 考试详情
     */
    @POST("dtkapi/third/getDetails")
    @FormUrlEncoded
    Call<ExamDetailBean> getExamDetails(@Header("BaseUrlName") String hostType, @FieldMap HashMap<String, String> paramsMap);

    /**
     * 样题列表
     */
    @POST("dtkapi/third/getSampleList")
    @FormUrlEncoded
    Call<ExamScoreListBean> getQuestionAndAnswer(@Header("BaseUrlName") String hostType, @FieldMap HashMap<String, String> paramsMap);

    /**
     * 获取用户积分列表
     */
    @GET("integralapi/api/integral/user/query")
    Call<PersonalIntegralResponse> getPersonalIntegral(@QueryMap HashMap<String, String> paramsMap);

    /**
     * 获取用户积分详情列表
     */
    @POST("integralapi/api/integral/detail/list")
    @FormUrlEncoded
    Call<IntegralDetailBaseResponse> requestIntegral(@FieldMap HashMap<String, String> paramsMap);

    /**
     * 获取积分任务列表
     */
    @GET("/")
    Observable<IntegralTaskResponse> requestIntegralTask(@Header("BaseUrlName") String hostType);

    /**
     * 获取每日积分任务完成度
     */
    @GET("integralapi/api/integral/user/completionProgress")
    Call<IntegralDaysTaskResponse> requestIntegralDaysTask(@QueryMap HashMap<String, String> paramsMap);

    /**
     * 获取积分规则
     */
    @POST("integralapi/api/integral/rule/display")
    @FormUrlEncoded
    Call<IntegralRuleResponse> getIntegralRule(@FieldMap HashMap<String, String> paramsMap);

    /**
     * 订阅
     */
    @FormUrlEncoded
    @POST("memberapi/api/member/subscribe")
    Call<CommonResponse> requestServerSubscribe(@FieldMap HashMap<String, String> paramsMap);

    /**
     * Call<Void> makes Retrofit skip body conversion, so the caller learns only the HTTP status
     * through Response.isSuccessful() or code(). The query map is appended to this relative path,
     * which resolves against the base URL's path.
     */
    @GET("operationapi/api/operation/statistics/openApp")
    Call<Void> requestOpenApp(@QueryMap HashMap<String, String> paramsMap);

    /**
     * The params object is serialized into the request body by the converter registered on the
     * Retrofit instance; it is not form-encoded. As a Completable, nothing is emitted. It
     * completes on a 2xx status and signals an error otherwise, and the request is only sent once
     * something subscribes.
     */
    @POST("/auxiliaryapi/api/resource/statistics/reportResourceAccess")
    Completable reportResourceAccess(@Body ReportResourceAccessParams params);

    /**
     * Each map entry becomes a name=value field in the form-encoded POST body. The path has no
     * leading slash, so it is appended to the base URL's path. A failure surfaces only through the
     * Completable's error signal.
     */
    @FormUrlEncoded
    @POST("auxiliaryapi/yw/mau/stats")
    Completable ywDailyStats(@FieldMap HashMap<String, String> paramsMap);

    /**
     * Retrofit requires the base URL to end in a slash, and this relative path is appended after
     * it. For example, a base URL whose path is /gateway/ gives the request path
     * /gateway/api/log/serviceVisitRecord. The query map entries are added as URL query
     * parameters, encoded by Retrofit.
     */
    @GET("api/log/serviceVisitRecord")
    Completable serviceVisitRecord(@QueryMap HashMap<String, String> paramsMap);

    /**
     * Unlike the getChannelList and getChildChannelListByCode entries, this path starts with a
     * slash and so ignores any path segment of the base URL. Only when the base URL's path is the
     * root do both forms reach the same server path. Non-2xx replies arrive as an error on the
     * Observable.
     */
    @FormUrlEncoded
    @POST("/configapi/api/config/channel/getChannelListByCode")
    Observable<ChannelListResult> getChannelListByCode(@FieldMap HashMap<String, String> paramsMap);

    /**
     * Same base-URL dependence as serviceVisitRecord. Completable means the response body is
     * discarded.
     */
    @GET("api/log/appOpenRecord")
    Completable appOpenRecord(@QueryMap HashMap<String, String> paramsMap);

    /**
     * This is the same header-driven request to "/" as requestChannelListByIdAsync(String),
     * returning the same ChannelListResult type. The body must parse as that type, or the
     * Observable fails with the converter's exception.
     */
    @GET("/")
    Observable<ChannelListResult> getChannelListByJson(@Header("BaseUrlName") String hostType);

    @GET("/")
    Call<ResponseBody> downloadFile(@Header("BaseUrlName") String url);

    @POST("shopapi/api/ryPlatform/getAutoLoginUrl")
    @FormUrlEncoded
    Call<ResponseBody> requestAutoLoginUrl(@FieldMap HashMap<String, String> paramsMap);

    /**
     * Returns the same IntegralDetailBaseResponse type as requestIntegral but posts to a configapi
     * path instead of an integralapi one. Callers handle one result type for two different server
     * paths.
     */
    @FormUrlEncoded
    @POST("configapi/api/config/integralDetail")
    Call<IntegralDetailBaseResponse> integralDetail(@FieldMap HashMap<String, String> map);

    /**
     * Shares the AppConfigBean result with requestAppTheme and, like it, is a Call that posts form
     * fields to a relative configapi path. The map keys must match what that path expects, because
     * Retrofit sends them without any checking.
     */
    @FormUrlEncoded
    @POST("configapi/api/config/requestAppConfigByMap")
    Call<AppConfigBean> requestAppConfigByMap(@FieldMap HashMap<String, String> map);

    /**
     * Despite the name, this posts form fields and returns a parsed CommonResponse rather than a
     * file body; downloadFile is the method that hands back the raw ResponseBody.
     */
    @FormUrlEncoded
    @POST("configapi/api/config/download")
    Call<CommonResponse> download(@FieldMap HashMap<String, String> map);

    /**
     * A form POST whose reply is converted into NewsVersionResponse. As a Call, it can run through
     * execute() on a worker thread or enqueue() with a callback. Each Call instance can run only
     * once unless it is cloned.
     */
    @FormUrlEncoded
    @POST("configapi/api/config/newsVersion")
    Call<NewsVersionResponse> newsVersion(@FieldMap HashMap<String, String> map);
}
