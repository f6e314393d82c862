/*
 * Declares the HTTP endpoints a Retrofit client uses for news content, comments, praise and
 * collection, live streams, surveys, votes and entries, services, integral events and external
 * activity tasks. Each method builds one request from its annotations and arguments; the interface
 * keeps no state, so calls can go in any order. Most methods take their parameters as a string
 * map, sent as query parameters on GET or as form fields on form-encoded POST; a few send a body
 * object, a caller-given URL, or only a header. The return type picks how the call runs: a Call
 * for execute or enqueue, an RxJava Observable or Completable that sends on subscription, and a
 * raw ResponseBody where the caller parses the payload itself.
 */
package com.dravator.basic.dao.services;

import com.dravator.basic.dao.model.response.news.NewsContentResult;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.live.LiveNewListParam;
import com.dravator.basic.dao.model.response.allive.ALImAddrResponse;
import com.dravator.basic.dao.model.response.allive.DuoCaiBaoResponse;
import com.dravator.basic.dao.model.response.allive.JxxwServiceUrlResponse;
import com.dravator.basic.dao.model.response.allive.SGYHome3CityResponse;
import com.dravator.basic.dao.model.response.allive.SendGiftResponse;
import com.dravator.basic.dao.model.response.common.ObjBoolResponse;
import com.dravator.basic.dao.model.response.live.DoAdvanceNewResult;
import com.dravator.basic.dao.model.response.live.DoAdvanceResult;
import com.dravator.basic.dao.model.response.live.GetAdvanceCountResponse;
import com.dravator.basic.dao.model.response.live.LiveCommentListResult;
import com.dravator.basic.dao.model.response.live.LiveGiftRewardConfigResponse;
import com.dravator.basic.dao.model.response.live.LivePraiseCountResult;
import com.dravator.basic.dao.model.response.live.LiveReportListResult;
import com.dravator.basic.dao.model.response.live.NewsLiveListResult;
import com.dravator.basic.dao.model.response.live.NewsLiveUserSigBean;
import com.dravator.basic.dao.model.response.main.CloudRctListResponse;
import com.dravator.basic.dao.model.response.main.HotWordsBean;
import com.dravator.basic.dao.model.response.main.NewsVersionResponse;
import com.dravator.basic.dao.model.response.main.RunTypeJsonResponse;
import com.dravator.basic.dao.model.response.news.ActivityCountdownResult;
import com.dravator.basic.dao.model.response.news.AddCommentResponse;
import com.dravator.basic.dao.model.response.news.AddIntegralHZResponse;
import com.dravator.basic.dao.model.response.news.AddIntegralResponse;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.CloudEntryListResult;
import com.dravator.basic.dao.model.response.news.CollectListResult;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.news.ContentCheckResponse;
import com.dravator.basic.dao.model.response.news.ContentPicLinkResult;
import com.dravator.basic.dao.model.response.news.DGReporterResponse;
import com.dravator.basic.dao.model.response.news.EntryDetailResult;
import com.dravator.basic.dao.model.response.news.EntryListResult;
import com.dravator.basic.dao.model.response.news.GDWeatherRsp;
import com.dravator.basic.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.dravator.basic.dao.model.response.news.GzBankDepPdResult;
import com.dravator.basic.dao.model.response.news.MiniProgramBeanResult;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsGuiYangStickyContentResult;
import com.dravator.basic.dao.model.response.news.NewsLiveContentResult;
import com.dravator.basic.dao.model.response.news.NewsNRRPraiseData;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import com.dravator.basic.dao.model.response.news.NewsVideoListResult;
import com.dravator.basic.dao.model.response.news.OtherSiteResult;
import com.dravator.basic.dao.model.response.news.PostDetailResult;
import com.dravator.basic.dao.model.response.news.PraisedCollectedResponse;
import com.dravator.basic.dao.model.response.news.ServiceBeanResult;
import com.dravator.basic.dao.model.response.news.ShortVideoBindDataResult;
import com.dravator.basic.dao.model.response.news.SlowLiveResponse;
import com.dravator.basic.dao.model.response.news.SurveyDetailResult;
import com.dravator.basic.dao.model.response.news.TimeStampResult;
import com.dravator.basic.dao.model.response.news.VoteDetailResult;
import com.dravator.basic.dao.model.response.politics.MinshengListResponse;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.dao.model.response.strait.PraisesAndAttentionResponse;
import com.dravator.basic.dao.model.response.subscribe.CommentPraiseBean;
import com.dravator.basic.dao.model.response.uar.GetHotSearchListResponse;
import com.dravator.basic.dao.model.response.uar.GetLabelListResponse;
import com.dravator.basic.dao.model.response.user.MiniProgramBean;
import com.dravator.basic.dao.model.response.user.SjActivityResponse;
import com.dravator.basic.dao.model.response.video.VideoActivityResponse;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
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
import retrofit2.http.Url;

/**
 * Retrofit turns this interface into an implementation through Retrofit.create; each call to a
 * method makes a new, independent request, and the generated object holds nothing between calls.
 */
public interface NewsService {
    /**
     * The map is sent as a form-encoded body; Retrofit throws IllegalArgumentException when the
     * request is built if the map is null or holds a null key or value, so callers must drop
     * absent parameters rather than put null.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/searchLiveByCode")
    Call<ResponseBody> requestSearchLiveType(@FieldMap HashMap<String, String> params);

    /**
     * The same search/v2 path is also declared by getChannelAllContentsV2 and
     * getChannelAllContentsV2Async, so all three send an identical form request and differ only in
     * name and return type.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/search/v2")
    Call<ResponseBody> requestSearchClassifyNews(@FieldMap HashMap<String, String> params);

    /**
     * Each map entry becomes one URL query parameter, encoded by Retrofit; an empty map sends the
     * path with no query string.
     */
    @GET("contentapi/api/content/getPraiseList")
    Call<ResponseBody> requestAlreadyPraiseContent( @QueryMap HashMap<String, String> params);

    /**
     * The raw ResponseBody is handed back unparsed, so the caller must read and close it, or the
     * underlying OkHttp connection is not released.
     */
    @GET("contentapi/api/content/getBreakingNews")
    Call<ResponseBody> requestBreakingNews( @QueryMap HashMap<String, String> params);

    /**
     * A Call can run only once, by execute on a background thread or by enqueue; a retry needs
     * call.clone(). A non-2xx reply does not throw here, but leaves body() null and puts the
     * payload in errorBody().
     */
    @GET("contentapi/api/content/getContentList")
    Call<ResponseBody> requestNewsContent(@QueryMap HashMap<String, String> params);

    /**
     * Observable twin of requestNewsContent on the same path and query: nothing is sent until
     * subscription, each subscription sends a fresh request, and a non-2xx status arrives as an
     * HttpException through onError.
     */
    @GET("contentapi/api/content/getContentList")
    Observable<ResponseBody> requestNewsContentAsync(@QueryMap HashMap<String, String> params);

    /**
     * Raw body of the recommended content list, queried with the caller's map.
     */
    @GET("contentapi/api/content/getRecommendContentList")
    Call<ResponseBody> requestRecommNews(@QueryMap HashMap<String, String> params);

    /**
     * Raw body of content related to the item named in the query map.
     */
    @GET("contentapi/api/content/getRelatedContent")
    Call<ResponseBody> requestRelatedContent(@QueryMap HashMap<String, String> params);

    /**
     * Unlike the neighbouring list reads, which use GET query parameters, this list is fetched by
     * a form-encoded POST.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/getIsTopContentList")
    Call<ResponseBody> getTopNewsData(@FieldMap  HashMap<String, String> params);

    /**
     * Shares its path with requestNewsByPublishTime48, which returns an Observable instead of a
     * Call for the same query.
     */
    @GET("contentapi/api/content/getContentListByPublishTime")
    Call<ResponseBody> requestNewsByPublishTime(@QueryMap HashMap<String, String> params);

    /**
     * Posts to search/v3, while getChannelAllContentsV2 posts the same kind of form to search/v2;
     * the server version is picked only by the path.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/search/v3")
    Call<ResponseBody> getChannelAllContentsV3(@FieldMap HashMap<String, String> params);

    /**
     * Identical request to requestSearchClassifyNews; only the Java name differs.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/search/v2")
    Call<ResponseBody> getChannelAllContentsV2(@FieldMap HashMap<String, String> params);

    /**
     * Observable form of getChannelAllContentsV2, sent once per subscription.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/search/v2")
    Observable<ResponseBody> getChannelAllContentsV2Async(@FieldMap HashMap<String, String> params);

    /**
     * A GET with query parameters to the plain search path, unlike the form POSTs to search/v2 and
     * search/v3.
     */
    @GET("contentapi/api/content/search")
    Call<ResponseBody> searchNewsList(@QueryMap HashMap<String, String> params);

    /**
     * Call form of the site channel list; getNewsBySiteCodeAsync sends the same query as an
     * Observable.
     */
    @GET("contentapi/api/content/getSiteChannelListByCode")
    Call<ResponseBody> getNewsBySiteCode(@QueryMap HashMap<String, String> params);

    /**
     * This overload takes only the map and uses the fixed path; the overload below takes the
     * address from the caller instead.
     */
    @GET("contentapi/api/content/getSiteChannelListByCode")
    Observable<ResponseBody> getNewsBySiteCodeAsync(@QueryMap HashMap<String, String> params);

    @GET
    Observable<ResponseBody> getNewsBySiteCodeAsync(@Url String url, @QueryMap HashMap<String, String> params);

    /**
     * Same shape as getNewsBySiteCodeAsync but sent to the path ending in 1, a different endpoint
     * on the server.
     */
    @GET("contentapi/api/content/getSiteChannelListByCode1")
    Observable<ResponseBody> getNewsBySiteCodeAsync1(@QueryMap HashMap<String, String> params);

    /**
     * Same endpoint and query as requestNewsByPublishTime, returned as an Observable.
     */
    @GET("contentapi/api/content/getContentListByPublishTime")
    Observable<ResponseBody> requestNewsByPublishTime48(@QueryMap HashMap<String, String> params);

    /**
     * The Completable discards the response body and signals only completion, or an error on
     * failure or on a non-2xx status, so the caller gets no counts back.
     */
    @GET("contentapi/api/content/addInnerCount")
    Completable addBZReadCountRx(@QueryMap HashMap<String, String> params);

    /**
     * Fetches a static JSON file relative to the base URL and maps it straight into
     * SGYHome3CityResponse; the request has no parameters.
     */
    @GET("json/sgy3-home.json")
    Observable<SGYHome3CityResponse> requestSgyLocation();

    /**
     * The file is expected to be a JSON array of plain strings, mapped to a list of String.
     */
    @GET("json/hotWords.json")
    Observable<List<String>> requestHotNewsList();

    /**
     * Differs from requestHotNewsList in its path under json/hot and in mapping each array element
     * to a HotWordsBean object instead of a string.
     */
    @GET("json/hot/hotWords.json")
    Observable<List<HotWordsBean>> requestHotWord();

    /**
     * Returns the raw body of the hot content list; the label-related filters come from the query
     * map.
     */
    @GET("contentapi/api/content/getHotContentListWithLabel")
    Observable<ResponseBody> requestHotNews(@QueryMap HashMap<String, String> params);

    /**
     * Form POST that looks up content by name; the raw body is left for the caller to parse.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/getContentListByName")
    Observable<ResponseBody> getContentListByName(@FieldMap HashMap<String, String> params);

    /**
     * The baseUrlName argument is sent as a BaseUrlName request header along with the form fields;
     * Retrofit skips a header whose value is null, so passing null sends the request without it.
     */
    @FormUrlEncoded
    @POST("recommend/getHotSearchList")
    Call<GetHotSearchListResponse> getHotSearchList(@Header("BaseUrlName") String baseUrlName, @FieldMap HashMap<String, String> params);

    /**
     * Same header-plus-form pattern as getHotSearchList, but the reply stays a raw body.
     */
    @FormUrlEncoded
    @POST("recommend/relateContentList")
    Call<ResponseBody> getRelativeNews(@Header("BaseUrlName") String baseUrlName, @FieldMap HashMap<String, String> params);

    /**
     * Personalised recommendation list, sent with the BaseUrlName header and form fields, returned
     * unparsed.
     */
    @FormUrlEncoded
    @POST("recommend/personalizedContentList")
    Call<ResponseBody> getNewsRecommentData(@Header("BaseUrlName") String baseUrlName, @FieldMap HashMap<String, String> params);

    /**
     * Typed as GetLabelListResponse; requestLabelListByMap returns the same type from a different
     * contentapi path and sends no header.
     */
    @FormUrlEncoded
    @POST("recommend/getLabelList")
    Call<GetLabelListResponse> requestLabelList(@Header("BaseUrlName") String baseUrlName, @FieldMap HashMap<String, String> params);

    /**
     * The leading slash makes the path resolve from the host root, dropping any path segment of
     * the base URL. The body object is serialised by the Retrofit converter as the whole request
     * body, so no form annotation is used.
     */
    @POST("/recommendapi/recommend/dislike")
    Observable<ObjBoolResponse> dislikeRecommendNews(@Body Object obj);

    /**
     * No leading slash, so this resolves under the base URL's path: with a base path of /app/,
     * this call reaches /app/recommendapi/recommend/contents while dislikeRecommendNews reaches
     * /recommendapi/recommend/dislike.
     */
    @POST("recommendapi/recommend/contents")
    Observable<ResponseBody> requestRecommendNewsListAsync(@Body Object obj);

    /**
     * 更新新闻数据版本
     *
     * @return
     */
    @GET("/")
    Call<NewsVersionResponse> requestNewsVersion(@Header("BaseUrlName") String baseUrlName);

    /**
     * 新闻列表
     *
     * @return
     */
    @GET("/")
    Call<ResponseBody> requestNewsContent(@Header("BaseUrlName") String baseUrlName);

    /**
     * 新闻列表
     *
     * @return
     */
    @GET("/")
    Observable<ResponseBody> requestNewsContentAsync(@Header("BaseUrlName") String baseUrlName);

    /**
     * 新闻详情
     *
     * @return
     */
    @GET("/")
    Call<ResponseBody> requestNewsDetail(@Header("BaseUrlName") String baseUrlName);

    /**
     * 新闻详情
     *
     * @param params
     * @return
     */
    @GET("contentapi/api/content/getContentDetail")
    Call<ResponseBody> requestNewsDetail(@QueryMap HashMap<String, String> params);

    /**
     * 新闻详情
     *
     * @param params
     * @return
     */
    @GET("contentapi/api/content/getContentDetail")
    Observable<ArticleDetailResult> requestNewsDetailAsync(@QueryMap HashMap<String, String> params);

    /**
     * 评论列表
     *
     * @return
     */
    @GET("contentapi/api/content/getCommentList")
    Call<CommentListResult> requestCommentList(@QueryMap HashMap<String, String> params);

    /**
     * 获取子评论列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/getChildCommentList")
    Call<CommentListResult> getChildCommentList(@FieldMap HashMap<String, String> params);

    /**
     * 获取主评论的第一条评论列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/getFirstCommentList")
    Call<CommentListResult> getFirstCommentList(@FieldMap HashMap<String, String> params);

    /**
     * 获取主评论的第一条评论列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("cityapi/comment/getFirstContentCommentList")
    Call<CommentListResult> getFirstContentCommentList(@FieldMap HashMap<String, String> params);

    /**
     *获取同子评论列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("cityapi/comment/getChildrenComment")
    Call<CommentListResult> getCityChildrenComment(@FieldMap HashMap<String, String> params);

    /**
     * 删除主评论点赞记录
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/delCommentPraise")
    Call<CommentPraiseBean> delCommentPraise(@FieldMap HashMap<String, String> params);

    /**
     * 删除主评论点赞记录
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/delCommentPraise")
    Observable<CommentPraiseBean> delCommentPraiseAsync(@FieldMap HashMap<String, String> params);

    /**
     * 添加主评论点赞记录
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/addCommentPraise")
    Call<CommentPraiseBean> addCommentPraise(@FieldMap HashMap<String, String> params);
    /**
     * 添加主评论点赞记录
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/addCommentPraise")
    Observable<CommentPraiseBean> addCommentPraiseAsync(@FieldMap HashMap<String, String> params);

    /**
     * Form POST that deletes the user's own comment; success or failure is read from the fields of
     * BaseResponse.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/delMyComment")
    Observable<BaseResponse> delNormalComment(@FieldMap HashMap<String, String> params);

    /**
     * 添加评论
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/addComment")
    Call<AddCommentResponse> addComment(@FieldMap HashMap<String, String> params);

    /**
     * Takes a Map rather than a HashMap, so any map type works; the reply is parsed into
     * NewsNRRPraiseData.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/addPraiseByUser")
    Observable<NewsNRRPraiseData> addPraiseByUser(@FieldMap Map<String,String> params);

    /**
     * The reply is deserialised into a plain string-to-string map instead of a model class, so the
     * caller reads values by key and each value stays a String.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/getPraiseByUserNum")
    Observable<HashMap<String,String>> getPraiseByUserNum(@FieldMap Map<String,String> params);



    /**
     * 添加评论
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/addComment")
    Observable<AddCommentResponse> addCommentRx(@FieldMap HashMap<String, String> params);

    /**
     * 获取文章数据：署名、来源、文章链接等
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/getArticlesTxtInfo")
    Call<GetArticlesTxtInfoResponse> getArticlesTxtInfo(@FieldMap HashMap<String, String> params);

    /**
     * 获取文章数据：署名、来源、文章链接等
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/getArticlesTxtInfo")
    Observable<GetArticlesTxtInfoResponse> getArticlesTxtInfoRx(@FieldMap HashMap<String, String> params);


    /**
     * 添加城市频道评论
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("cityapi/comment/addContentComment")
    Call<AddCommentResponse> addCityComment(@FieldMap HashMap<String, String> params);

    /**
     * 添加城市频道评论
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("cityapi/comment/addContentComment")
    Observable<AddCommentResponse> addCityCommentRx(@FieldMap HashMap<String, String> params);

    /**
     * 添加城市评论子评论点赞
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("cityapi/comment/addPraise")
    Call<CommentPraiseBean> addCityCommentPraise(@FieldMap HashMap<String, String> params);


    /**
     * 删除城市评论子评论点赞
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("cityapi/comment/delPraise")
    Call<CommentPraiseBean> delCityCommentPraise(@FieldMap HashMap<String, String> params);

    /**
     * 添加点赞
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/addPraise")
    Call<NewsPraiseBean> newsAddPraise(@FieldMap HashMap<String, String> params);

    /**
     * 删除点赞
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/delPraise")
    Call<NewsPraiseBean> newsCanclePraise(@FieldMap HashMap<String, String> params);

    /**
     * 增加点赞数
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/addPraiseCount")
    Call<CommonResponse> addPraiseCount(@FieldMap HashMap<String, String> params);

    /**
     * 增加分享数
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/addShareCount")
    Call<CommonResponse> addShareCount(@FieldMap HashMap<String, String> params);

    /**
     * 增加分享数
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/addShareCount")
    Observable<CommonResponse> addShareCountRx(@FieldMap HashMap<String, String> params);

    /**
     * 添加点赞(直播)
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/addPraise")
    Call<NewsPraiseBean> liveAddPraise(@FieldMap HashMap<String, String> params);

    /**
     * 删除点赞(直播)
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/delPraise")
    Call<NewsPraiseBean> liveCanclePraise(@FieldMap HashMap<String, String> params);

    /**
     * 添加点赞(城市头条)
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("cityapi/home/addPraise")
    Observable<NewsPraiseBean> addPostPraise(@FieldMap HashMap<String, String> params);

    /**
     * 删除点赞(城市头条)
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("cityapi/home/delPraise")
    Observable<NewsPraiseBean> delPostPraise(@FieldMap HashMap<String, String> params);

    /**
     * 获取文章属性
     *
     * @param params
     * @return
     */
    @GET("auxiliaryapi/api/read/getReadCountBatch")
    Observable<NewsPropertiesResult> requestNewsProperties(@QueryMap HashMap<String, String> params);

    /**
     * 获取文章阅读数
     *
     * @param params
     * @return
     */
    @GET("auxiliaryapi/api/read/getReadCount")
    Observable<NewsPropertiesBean> requestNewsReadCount(@QueryMap HashMap<String, String> params);

    /**
     * 获取直播阅读数
     *
     * @param params
     * @return
     */
    @GET("auxiliaryapi/api/read/getLiveReadCount")
    Observable<NewsPropertiesBean> getLiveReadCount(@QueryMap HashMap<String, String> params);

    /**
     * 获取文章阅读数
     *
     * @param params
     * @return
     */
    @GET("auxiliaryapi/api/read/getMpReadCount")
    Observable<NewsPropertiesBean> requestMpReadCount(@QueryMap HashMap<String, String> params);

    /**
     * 获取文章属性统计
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("auxiliaryapi/api/read/getStatisticsCountBatch")
    Observable<NewsPropertiesResult> requestNewsStatistics(@FieldMap HashMap<String, String> params);


    /**
     * 获取问卷调查详情
     *
     * @return
     */
    @GET("surveyapi/api/survey/getSurvey")
    Call<SurveyDetailResult> requestSurveyDetail(@Header("BaseUrlName") String baseUrlName, @QueryMap HashMap<String, String> params);

    /**
     * 获取报名、问卷时间戳
     *
     * @return
     */
    @GET("https://activity.platform.example/surveyapi/api/func/getTimestamp")
    Call<TimeStampResult> requestSurveyTimeStamp(@QueryMap HashMap<String, String> params);

    /**
     * 获取报名详情
     *
     * @return
     */
    @GET("entryapi/api/entry/getEntry")
    Call<EntryDetailResult> requestEntryDetail(@Header("BaseUrlName") String baseUrlName, @QueryMap HashMap<String, String> params);

    /**
     * 获取报名、问卷时间戳
     *
     * @return
     */
    @GET("https://activity.platform.example/entryapi/api/func/getTimestamp")
    Call<TimeStampResult> requestEntryTimeStamp(@QueryMap HashMap<String, String> params);

    /**
     * 获取报名列表
     *
     * @return
     */
    @GET("entryapi/api/entry/getUserEntryList")
    Call<EntryListResult> requestEntryList(@Header("BaseUrlName") String baseUrlName, @QueryMap HashMap<String, String> params);

    /**
     * 获取投票详情
     *
     * @return
     */
    @GET("voteapi/api/vote/getVote")
    Call<VoteDetailResult> requestVoteDetail(@Header("BaseUrlName") String baseUrlName, @QueryMap HashMap<String, String> params);

    /**
     * 获取投票时间戳
     *
     * @return
     */
    @GET("https://activity.platform.example/voteapi/api/func/getTimestamp")
    Call<TimeStampResult> requestVoteTimeStamp(@QueryMap HashMap<String, String> params);

    /**
     * 获取直播列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/getAllList")
    Call<NewsLiveListResult> requestLiveList(@FieldMap HashMap<String, String> params);

    /**
     * 获取直播详情
     *
     * @param params
     * @return
     */
    @GET("sceneapi/api/scene/live/getLiveDetail")
    Call<ResponseBody> requestLiveDetail(@QueryMap HashMap<String, String> params);

    /**
     * 直播互动评论
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/doComment")
    Call<CommonResponse> addLiveComment(@FieldMap HashMap<String, String> params);

    /**
     * 获取直播评论
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/getCommentList")
    Call<LiveCommentListResult> requestLiveCommentList(@FieldMap HashMap<String, String> params);

    /**
     * 获取培训直播评论
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/trainingapi/api/training/live/getCommentList")
    Call<LiveCommentListResult> requestLiveTrainCommentList(@FieldMap HashMap<String, String> params);

    /***
     * 获取非直播报馆列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/getNoLiveReportList")
    Call<LiveReportListResult> requestReportList(@FieldMap HashMap<String, String> params);

    /***
     * 获取直播报馆列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/getLiveReportList")
    Call<LiveReportListResult> requestLiveReportList(@FieldMap HashMap<String, String> params);

    /**
     * 获取直播点赞数
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/getLiveStatistics")
    Call<LivePraiseCountResult> requestLivePraiseCount(@FieldMap HashMap<String, String> params);

    /**
     * 搜索点播节目
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("rftapi/api/rft/searchVod")
    Observable<VodProgramListResult> requestSearchVod(@FieldMap HashMap<String, String> params);

    /**
     * 获取频道正在直播的节目
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("rftapi/api/rft/getChannelLivingProgram")
    Call<NewsLiveProgramResponse> requestNewsLiveProgramInfo(@FieldMap HashMap<String, String> params);
    /**
     * GET with query parameters for a total view count; the raw body is returned.
     */
    @GET("contentapi/api/content/getTotalViewCount")
    Observable<ResponseBody>  requestTotalViewCount(@QueryMap HashMap<String, String> params);


    /**
     * Overloads the form-POST requestLiveCommentList; Java picks this one when only a header
     * string is passed, and it fetches the root path with just the BaseUrlName header.
     */
    @GET("/")
    Call<ResponseBody> requestLiveCommentList(@Header("BaseUrlName") String baseUrlName);

    /**
     * 上报阅读数
     *
     * @param params
     * @return
     */
    @GET("contentapi/api/content/addReadCountByLog")
    Call<Void> addReadCount(@QueryMap HashMap<String, String> params);
    /**
     * Same endpoint and query as addReadCount, but as a Completable that reports only completion
     * or error.
     */
    @GET("contentapi/api/content/addReadCountByLog")
    Completable addReadCountRx(@QueryMap HashMap<String, String> params);
    /**
     * 上报投票页面阅读数
     *
     * @param params
     * @return
     */
    @GET("addReadCountByLog")
    Call<Void> addReadCountVoteHost(@Header("BaseUrlName") String baseUrlName, @QueryMap HashMap<String, String> params);

    /**
     * 上报直播访问数
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/addLiveReadCountByLog")
    Call<ResponseBody> addVisitCount(@FieldMap HashMap<String, String> params);

    /**
     * 获取频道全部内容
     *
     * @return
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/getChannelAllContents")
    Call<ResponseBody> getChannelAllContents( @FieldMap HashMap<String, String> params);

    /**
     * 获取频道全部内容
     *
     * @return
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/getChannelAllContents")
    Observable<ResponseBody> getChannelAllContentsRx(@FieldMap HashMap<String, String> params);
    /**
     * 获取多媒体列表
     *
     * @return
     */
    @GET("contentapi/api/content/getAudioListBySort")
    Call<ResponseBody> requestAudioList(@QueryMap HashMap<String, String> params);

    /**
     * 添加收藏
     *
     * @return
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/collect")
    Call<NewsCollectBean> addCollect(@FieldMap HashMap<String, String> params);

    /**
     * 收藏列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/getCollectList")
    Call<CollectListResult> requestCollectList(@FieldMap HashMap<String, String> params);

    /**
     * 删除收藏
     *
     * @return
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/deleteCollect")
    Call<NewsCollectBean> cancelCollect(@FieldMap HashMap<String, String> params);

    /**
     * 天气情况
     *
     * @return
     */
    @GET("/")
    Observable<GDWeatherRsp> requestGDWeather(@Header("BaseUrlName") String baseUrlName);

    /**
     * A POST to the root with no body parameter; Retrofit sends an empty request body, and only
     * the BaseUrlName header sets the call apart.
     */
    @POST("/")
    Observable<DGReporterResponse> requestDGReporter(@Header("BaseUrlName") String baseUrlName);

    /**
     * 获取当前用户的直播报名列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/getMyAdvanceList")
    Observable<ResponseBody> getMyAdvanceList(@FieldMap HashMap<String, String> params);

    /**
     * 报名直播
     *
     * @return
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/doAdvance")
    Call<DoAdvanceResult> doAdvance(@FieldMap HashMap<String, String> params);

    /**
     * 报名直播
     *
     * @return
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/doAdvance")
    Observable<DoAdvanceResult> doAdvanceRx(@FieldMap HashMap<String, String> params);

    /**
     * 取消直播报名
     *
     * @return
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/cancelAdvance")
    Call<DoAdvanceResult> cancelAdvance(@FieldMap HashMap<String, String> params);

    /**
     * 取消直播报名
     *
     * @return
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/cancelAdvance")
    Observable<DoAdvanceResult> cancelAdvanceRx(@FieldMap HashMap<String, String> params);

    /**
     * 获取直播报名数
     *
     * @return
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/getAdvanceCount")
    Call<GetAdvanceCountResponse> requestAdvanceCount(@FieldMap HashMap<String, String> params);

    /**
     * 获取短视频绑定数据
     *
     * @return
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/getContentVideoLink")
    Call<ShortVideoBindDataResult> requestShortVideoBindData(@FieldMap HashMap<String, String> params);

    /**
     * 获取短视频绑定数据
     *
     * @return
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/getContentVideoLink")
    Observable<ShortVideoBindDataResult> requestShortVideoBindDataAsync(@FieldMap HashMap<String, String> params);

    /**
     * 获取内容图片链接
     *
     * @return
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/getContentPicLink")
    Observable<ContentPicLinkResult> requestContentPicLink(@FieldMap HashMap<String, String> params);

    /**
     * 检测文字是否违规
     *
     * @return
     */
    @FormUrlEncoded
    @POST("supervisionapi/words/contentCheck")
    Observable<ContentCheckResponse> contentCheck(@FieldMap HashMap<String, String> params);

    /**
     * 获取视频列表
     *
     * @return
     */
    @GET("contentapi/api/content/getVideoList")
    Call<ResponseBody> getVideoList( @QueryMap HashMap<String, String> params);
    /**
     * 获取视频列表
     *
     * @return
     */
    @GET("contentapi/api/content/getVideoList2")
    Call<ResponseBody> getVideoList2( @QueryMap HashMap<String, String> params);

    /**
     * 获取视频新闻列表
     *
     * @return
     */
    @GET("contentapi/api/video/getVideoList")
    Call<NewsVideoListResult> requestVideoNewsList(@QueryMap HashMap<String, String> params);

    /**
     * 获取轮播列表
     *
     * @return
     */
    @GET("contentapi/api/content/getCarouselList")
    Call<ResponseBody> requestCarouseList( @QueryMap HashMap<String, String> params);
    /**
     * 获取轮播列表
     *
     * @return
     */
    @GET("contentapi/api/content/getCarouselList")
    Observable<ResponseBody> requestCarouseListAsync(@QueryMap HashMap<String, String> params);

    /**
     * 获取轮播数据
     *
     * @return
     */
    @GET("/")
    Call<ResponseBody> requestCarouseListJson(@Header("BaseUrlName") String baseUrlName);

    /**
     * Observable form of requestCarouseListJson: the same root GET with the header, sent on each
     * subscription.
     */
    @GET("/")
    Observable<ResponseBody> requestCarouseListJsonAsync(@Header("BaseUrlName") String baseUrlName);

    /**
     * Root GET told apart from the other root requests only by the header value; the raw body is
     * returned.
     */
    @GET("/")
    Call<ResponseBody> requestLiveADList(@Header("BaseUrlName") String baseUrlName);

    /**
     * 获取首次启动api
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("operationapi/api/operation/statistics/save")
    Call<CommonResponse> requestFirstInstallation(@FieldMap HashMap<String, String> params);

    /**
     * 获取file版-非直播报馆列表
     *
     * @return
     */
    @GET("/")
    Call<ResponseBody> requestReportList(@Header("BaseUrlName") String baseUrlName);

    /**
     * 获取file版-民生列表
     *
     * @return
     */
    @GET("/")
    Observable<MinshengListResponse> requestMinshengList(@Header("BaseUrlName") String baseUrlName);

    /**
     * 获取file版-直播报馆列表
     *
     * @return
     */
    @GET("/")
    Call<ResponseBody> requestLiveReportList(@Header("BaseUrlName") String baseUrlName);

    /**
     * 获取file版-报名数据
     *
     * @return
     */
    @GET("/")
    Call<ResponseBody> requestParty(@Header("BaseUrlName") String baseUrlName);

    /**
     * Another root GET with only the header; the caller parses the raw body.
     */
    @GET("/")
    Call<ResponseBody> requestContent(@Header("BaseUrlName") String baseUrlName);

    /**
     * 获取新闻列表
     *
     * @return
     */
    @GET("contentapi/api/content/getContentByOriginal")
    Observable<ResponseBody> requestTwentyFourNewsContentAsync(@QueryMap HashMap<String, String> params);

    /**
     * 获取StyleCard列表
     *
     * @return
     */
    @GET("contentapi/api/content/getStyleCardListByChannelIdV2")
    Call<ResponseBody> requestStyleCardList(@QueryMap HashMap<String, String> params);

    /**
     * 获取StyleCard列表
     *
     * @return
     */
    @GET("contentapi/api/content/getStyleCardListByChannelIdV2")
    Observable<ResponseBody> requestStyleCardListAsync(@QueryMap HashMap<String, String> params);

    /**
     * Call form of the style-card JSON fetch; the Observable form follows.
     */
    @GET("/")
    Call<ResponseBody> requestStyleCardJsonList(@Header("BaseUrlName") String baseUrlName);

    /**
     * Sends the same header-only root request as requestStyleCardJsonList, on each subscription.
     */
    @GET("/")
    Observable<ResponseBody> requestStyleCardJsonListAsync(@Header("BaseUrlName") String baseUrlName);

    /**
     * The root reply is parsed straight into VideoActivityResponse, so a body of another shape
     * fails in the converter and arrives through onError.
     */
    @GET("/")
    Observable<VideoActivityResponse> requestVideoActivity(@Header("BaseUrlName") String baseUrlName);

    /**
     * Root GET mapped to ActivityCountdownResult; the countdown data comes wholly from the
     * resource the header selects.
     */
    @GET("/")
    Observable<ActivityCountdownResult> requestActivityCountdown(@Header("BaseUrlName") String baseUrlName);

    /**
     * 获取StyleCard内容列表
     *
     * @return
     */
    @GET("contentapi/api/styleCard/getStyleCardContentList")
    Call<ResponseBody> requestStyleCardContents(@QueryMap HashMap<String, String> params);

    /**
     * 获取专题音频列表
     *
     * @return
     */
    @GET("contentapi/api/topic/getTopicAudioContents")
    Call<ResponseBody> requestTopicAudioList(@QueryMap HashMap<String, String> params);

    /**
     * 获取专题信息
     *
     * @return
     */
    @GET("contentapi/api/styleCard/getTopicInfo")
    Call<ResponseBody> requestTopicInfo(@QueryMap HashMap<String, String> params);

    /**
     * 获取共享StyleCard列表
     *
     * @return
     */
    @GET("contentapi/api/sharechannel/getStyleCardList")
    Call<ResponseBody> requestShareStyleCardList(@QueryMap HashMap<String, String> params);

    /**
     * 获取共享StyleCard列表
     *
     * @return
     */
    @GET("contentapi/api/sharechannel/getStyleCardList")
    Observable<ResponseBody> requestShareStyleCardListAsync(@QueryMap HashMap<String, String> params);

    /**
     * 获取轮播图数据
     *
     * @return
     */
    @GET("contentapi/api/sharechannel/getShareCarouselList")
    Call<ResponseBody> requestShareCarouseList(@QueryMap HashMap<String, String> params);

    /**
     * 获取轮播图数据
     *
     * @return
     */
    @GET
    Observable<ResponseBody> requestShareCarouseListAsync(@Url String baseUrl, @QueryMap HashMap<String, String> params);

    @GET("contentapi/api/sharechannel/getShareCarouselList")
    Observable<ResponseBody> requestShareCarouseListAsync(@QueryMap HashMap<String, String> params);

    /**
     * 获取贵阳StyleCard列表
     *
     * @return
     */
    @GET("/")
    Observable<NewsGuiYangStickyContentResult> requestStickyNewsGuiYangAsync(@Header("BaseUrlName") String baseUrlName);

    /**
     * 获取标签新闻列表
     *
     * @return
     */
    @GET("/")
    Observable<NewsArticleBean> requestNewsLabelsList(@Header("BaseUrlName") String baseUrlName);

    /**
     * 获取置顶新闻
     *
     * @return
     */
    @GET("/")
    Call<ResponseBody> requestStickyNews(@Header("BaseUrlName") String baseUrlName);

    /**
     * 获取置顶新闻
     *
     * @return
     */
    @GET("/")
    Observable<ResponseBody> requestStickyNewsAsync(@Header("BaseUrlName") String baseUrlName);

    /**
     * 获取服务地址
     *
     * @return
     */
    @FormUrlEncoded
    @POST("serviceapi/api/service/ykb/url-auth")
    Observable<JxxwServiceUrlResponse> getServiceUrl(@FieldMap HashMap<String, String> param);

    /**
     * 多采保接口拼接
     *
     * @return
     */
    @GET("/miniprogramapi/dcb/getAuthUrl")
    Observable<DuoCaiBaoResponse> getDuoCaiBaoService(@QueryMap HashMap<String, String> param);

    /**
     * 获取服务列表
     */
    @FormUrlEncoded
    @POST("serviceapi/api/service/getUserFrequentService")
    Observable<ServiceBeanResult> getUserFrequentService(@FieldMap HashMap<String, String> param);

    /**
     * 获取服务列表
     */
    @FormUrlEncoded
    @POST("miniprogramapi/api/service/getUserFrequentService")
    Observable<MiniProgramBeanResult> getminiUserFrequentService(@FieldMap HashMap<String, String> param);

    /**
     * 获取其他地区服务列表
     */
    @FormUrlEncoded
    @POST("serviceapi/api/service/getUserFrequentService")
    Observable<ServiceBeanResult> getUserFrequentServiceOtherSite(@Header("BaseUrlName") String baseUrlName, @FieldMap HashMap<String, String> param);

    /**
     * 获取其他地区小程序服务列表
     */
    @FormUrlEncoded
    @POST("/miniprogramapi/api/service/getUserFrequentService")
    Observable<ServiceBeanResult> getminiUserFrequentServiceOtherSite(@Header("BaseUrlName") String baseUrlName, @FieldMap HashMap<String, String> param);

    /**
     * 删除服务
     */
    @FormUrlEncoded
    @POST("serviceapi/api/service/delUserFrequentService")
    Observable<BaseResponse> delUserFrequentService(@FieldMap HashMap<String, String> param);

    /**
     * 删除服务
     */
    @FormUrlEncoded
    @POST("miniprogramapi/api/service/delUserFrequentService")
    Observable<BaseResponse> delminiUserFrequentService(@FieldMap HashMap<String, String> param);

    /**
     * 获取置顶新闻版本
     *
     * @return
     */
    @GET("/")
    Call<ResponseBody> requestStickyNewsVersion(@Header("BaseUrlName") String baseUrlName);

    /**
     * 获取置顶新闻版本
     *
     * @return
     */
    @GET("/")
    Observable<ResponseBody> requestStickyNewsVersionAsync(@Header("BaseUrlName") String baseUrlName);

    /**
     * 获取弹框新闻
     *
     * @return
     */
    @GET("/")
    Call<ResponseBody> popNews(@Header("BaseUrlName") String baseUrlName);

    /**
     * The leading slash resolves from the host root, while getLiveListByIds below uses a relative
     * liveapi path under the base URL's own path.
     */
    @GET("/liveapi/live/getColumnLiveListByCode")
    Observable<NewsLiveContentResult> getColumnLiveListByCode(@QueryMap HashMap<String, String> params);

    /**
     * Relative path, so the base URL's path is kept; the ids to look up travel in the query map.
     */
    @GET("liveapi/live/findByIds")
    Observable<NewsLiveContentResult> getLiveListByIds(@QueryMap HashMap<String, String> params);
    /**
     * 获取弹框新闻
     *
     * @return
     */
    @GET("/")
    Observable<Response<ResponseBody>> popNewsAsync(@Header("BaseUrlName") String baseUrlName);

    /**
     * 获取第三方小程序
     *
     * @return
     */
    @GET("/")
    Observable<List<MiniProgramBean>> getHomecommonservicespath(@Header("BaseUrlName") String baseUrlName);

    /**
     * The caller's url is the whole address and no other parameters are added; otherSite returns
     * the same OtherSiteResult from a fixed form-POST path instead.
     */
    @GET
    Call<OtherSiteResult> requestOtherSiteInfo(@Url String url);

    /**
     * Observable form of requestNewsVersion: the same root GET with the header, parsed into
     * NewsVersionResponse.
     */
    @GET("/")
    Observable<NewsVersionResponse> requestNewsVersionAsync(@Header("BaseUrlName") String baseUrlName);

    // 获取点赞收藏状态
    @FormUrlEncoded
    @POST("auxiliaryapi/api/content/getPraisesAndCollect")
    Call<PraisedCollectedResponse> getPraisedCollectedNewsLogic(@FieldMap HashMap<String, String> map);

    /**
     * Relative path, kept under the base URL's path; findLiveList below uses a leading slash and
     * so resolves from the host root.
     */
    @GET("liveapi/live/getLiveList")
    Observable<NewsLiveContentResult> getLiveList(@QueryMap HashMap<String, String> params);

    /**
     * Leading slash, so any base URL path segment is dropped before liveapi.
     */
    @GET("/liveapi/live/findLiveList")
    Observable<NewsLiveContentResult> findLiveList(@QueryMap HashMap<String, String> params);

    // 获取推荐直播列表
    @GET("liveapi/live/getRecommendLiveList")
    Observable<NewsLiveContentResult> getRecommendLiveList(@QueryMap HashMap<String, String> params);

    /**
     * Query-parameter GET whose reply is mapped into SlowLiveResponse.
     */
    @GET("auxiliaryapi/api/realTimePreview/getRealTimePreview")
    Observable<SlowLiveResponse> getRealSlowLiveUrl(@QueryMap HashMap<String, String> params);

    /**
     * Form POST to the cityapi home detail path; the fields in the map name the post.
     */
    @FormUrlEncoded
    @POST("cityapi/home/getContentDetail")
    Observable<PostDetailResult> getPostContentDetail(@FieldMap HashMap<String, String> params);

    /**
     * The LiveNewListParam object is serialised by the converter into the request body rather than
     * split into form or query fields.
     */
    @POST("liveapi/live/getUserBookingLive")
    Observable<NewsLiveContentResult> getUserBookingLive(@Body LiveNewListParam params);

    /**
     * Declared as Object, so any value can be passed; what goes on the wire depends on how the
     * converter serialises its runtime type.
     */
    @POST("liveapi/live/setBooking")
    Observable<DoAdvanceNewResult> setBooking(@Body Object obj);

    /**
     * Form POST returning praise and attention state for city content.
     */
    @FormUrlEncoded
    @POST("cityapi/common/getCityPraisesAndAttention")
    Observable<PraisesAndAttentionResponse> getPraisedAndAttention(@FieldMap HashMap<String, String> params);

    /**
     * The root reply is parsed into a string-to-string map, used as a relation table keyed by
     * string.
     */
    @GET("/")
    Observable<HashMap<String, String>> requestChannelRelationMap(@Header("BaseUrlName") String baseUrlName);

    /**
     * Call form of a root GET, typed as RunTypeJsonResponse.
     */
    @GET("/")
    Call<RunTypeJsonResponse> requestRunTypeJson(@Header("BaseUrlName") String baseUrlName);

    /**
     * Form POST filtering the live list by a state field in the map; the raw body is returned.
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/getLiveListByState")
    Observable<ResponseBody> getLiveListByState(@FieldMap HashMap<String, String> params);

    /**
     * Header-only root GET returning raw bytes of a multi-channel detail resource.
     */
    @GET("/")
    Observable<ResponseBody> requestMultiChannelDetail(@Header("BaseUrlName") String baseUrlName);

    /**
     * The map is serialised as the whole request body, not as form fields, and the leading slash
     * resolves from the host root.
     */
    @POST("/miniprogramapi/app/userCommonServiceList")
    Observable<MiniProgramBeanResult> getUserCommonServiceList(@Body HashMap<String, String> params);
    /**
     * Despite its get prefix, this POSTs the map as a body to a stats-save path and returns only a
     * BaseResponse status.
     */
    @POST("/miniprogramapi/app/userCommonServiceStatsSave")
    Observable<BaseResponse> getUserCommonServiceStatsSave(@Body HashMap<String, String> params);

    /**
     * Form POST for label content details, returned as a raw body.
     */
    @FormUrlEncoded
    @POST("contentapi/api/label/getLabelContentDetailList")
    Observable<ResponseBody> requestLabelNews(@FieldMap HashMap<String, String> params);

    /**
     * Root GET parsed into CloudRctListResponse.
     */
    @GET("/")
    Observable<CloudRctListResponse> requestCloudRctList(@Header("BaseUrlName") String baseUrlName);
    /**
     * Combines the BaseUrlName header with form fields, and returns a CloudEntryListResult rather
     * than the EntryListResult of requestEntryList.
     */
    @FormUrlEncoded
    @POST("entryapi/third/getUserEntryList")
    Call<CloudEntryListResult> requestCloudEntryList(@Header("BaseUrlName") String baseUrlName, @FieldMap HashMap<String, String> params);

    /**功能描述:获取投研信息
     * @param params: 传参
     * @return: 返回数据流
    */
    @FormUrlEncoded
    @POST("contentapi/financialSupermarket/send")
    Observable<GzBankDepPdResult> requestBankDepDpList(@FieldMap HashMap<String, String> params);

    /**
     * Form POST to the live givePresent path; the outcome is parsed into SendGiftResponse.
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/givePresent")
    Call<SendGiftResponse> sendNewsGift(@FieldMap HashMap<String, String> params);

    /**
     * Takes any Map rather than a HashMap; the reply maps into LiveGiftRewardConfigResponse.
     */
    @FormUrlEncoded
    @POST("sceneapi/config/queryGiftReward")
    Call<LiveGiftRewardConfigResponse> queryGiftRewardConfig(@FieldMap Map<String, String> params);

    /**
     * Form POST to the live getUserConfig path, parsed into NewsLiveUserSigBean.
     */
    @FormUrlEncoded
    @POST("auxiliaryapi/api/scene/live/getUserConfig")
    Call<NewsLiveUserSigBean> getLiveUserSign(@FieldMap HashMap<String, String> params);

    /**
     * Form POST whose reply, ALImAddrResponse, carries the address data returned by
     * getIMRequestAddr.
     */
    @FormUrlEncoded
    @POST("auxiliaryapi/api/scene/live/getIMRequestAddr")
    Call<ALImAddrResponse> GetLiveImAddr(@FieldMap HashMap<String, String> params);
    /**
     * Call form of the integral event add; requestAddIntegralRx posts the same form to the same
     * path.
     */
    @FormUrlEncoded
    @POST("integralapi/api/integral/event/add")
    Call<AddIntegralResponse> requestAddIntegral(@FieldMap HashMap<String, String> params);

    /**
     * The filterSignature:true header is added to every request from this method, and the caller's
     * url is the full address. The reply is unwrapped through the generic BaseResponse3 holding an
     * AddIntegralHZResponse.
     */
    @Headers({ "filterSignature:true"})
    @GET
    Observable<BaseResponse3<AddIntegralHZResponse>> requestUserIntegralHZ(@Url String url);

    /**
     * Observable twin of requestAddIntegral, sent once per subscription.
     */
    @FormUrlEncoded
    @POST("integralapi/api/integral/event/add")
    Observable<AddIntegralResponse> requestAddIntegralRx(@FieldMap HashMap<String, String> params);

    /**
     * An absolute URL in the annotation overrides the base URL entirely. The fixed filterSignature
     * header goes with the map, which is serialised as the request body.
     */
    @Headers({ "filterSignature:true"})
    @POST("https://market.partner.example/activity-cloud-external/api/joint/auth/site/member/front/get/request/token")
    Observable<SjActivityResponse> getSjActivityToken(@Body HashMap<String, String> params);

    /**
     * The token and sign are sent as joint_token and joint_sign headers for this call, and a null
     * value drops that header; with no body parameter, Retrofit posts an empty body.
     */
    @Headers({ "filterSignature:true"})
    @POST("https://market.partner.example/activity-cloud-external/api/joint/front/member/daily/tasks/share")
    Observable<BaseResponse> sjActivityShare(@Header("joint_token") String jointToken,
                                                  @Header("joint_sign") String jointSign);

    /**
     * Same absolute host, fixed header and token/sign headers as sjActivityShare; only the last
     * path segment, read, differs.
     */
    @Headers({ "filterSignature:true"})
    @POST("https://market.partner.example/activity-cloud-external/api/joint/front/member/daily/tasks/read")
    Observable<BaseResponse> sjActivityRead(@Header("joint_token") String jointToken,
                                            @Header("joint_sign") String jointSign);
    /**
     * Identical shape to sjActivityRead, aimed at the favorite task path.
     */
    @Headers({ "filterSignature:true"})
    @POST("https://market.partner.example/activity-cloud-external/api/joint/front/member/daily/tasks/favorite")
    Observable<BaseResponse> sjActivityFavorite(@Header("joint_token") String jointToken,
                                            @Header("joint_sign") String jointSign);
    /**
     * Identical shape to sjActivityRead, aimed at the comment task path.
     */
    @Headers({ "filterSignature:true"})
    @POST("https://market.partner.example/activity-cloud-external/api/joint/front/member/daily/tasks/comment")
    Observable<BaseResponse> sjActivityComment(@Header("joint_token") String jointToken,
                                            @Header("joint_sign") String jointSign);

    /**
     * Posts to the same delPraise path with the same form and return type as newsCanclePraise, so
     * either name sends the same request.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/delPraise")
    Call<NewsPraiseBean> newsCancelPraise(@FieldMap HashMap<String, String> map);

    /**
     * Form POST under contentapi; requestNewsLiveProgramInfo returns the same
     * NewsLiveProgramResponse type from a path under rftapi.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/newsLiveProgram")
    Call<NewsLiveProgramResponse> newsLiveProgram(@FieldMap HashMap<String, String> map);

    /**
     * Returns CommentListResult like the other child-comment reads, but from its own contentapi
     * path.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/normalCommentChild")
    Call<CommentListResult> normalCommentChild(@FieldMap HashMap<String, String> map);

    /**
     * Fixed-path form POST returning OtherSiteResult; requestOtherSiteInfo returns the same type
     * from a caller-given URL.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/otherSite")
    Call<OtherSiteResult> otherSite(@FieldMap HashMap<String, String> map);

    /**
     * Form POST whose reply is parsed into NewsContentResult, unlike requestSearchClassifyNews,
     * which returns a raw body.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/classifySearchNews")
    Call<NewsContentResult> classifySearchNews(@FieldMap HashMap<String, String> map);

    /**
     * Same PraisedCollectedResponse type as getPraisedCollectedNewsLogic, but posted to a
     * contentapi path instead of the auxiliaryapi one.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/getPraisedCollectedNews")
    Call<PraisedCollectedResponse> getPraisedCollectedNews(@FieldMap HashMap<String, String> map);

    /**
     * Posts to a contentapi path and returns CommonResponse, while liveCanclePraise posts to the
     * sceneapi live delPraise path and returns NewsPraiseBean.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/liveCancelPraise")
    Call<CommonResponse> liveCancelPraise(@FieldMap HashMap<String, String> map);

    /**
     * Form POST parsed into NewsContentResult.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/partyRecommNews")
    Call<NewsContentResult> partyRecommNews(@FieldMap HashMap<String, String> map);

    /**
     * Form-POST counterpart of the header-only root requests popNews and popNewsAsync, returning
     * just a CommonResponse status.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/popNewsByMap")
    Call<CommonResponse> popNewsByMap(@FieldMap HashMap<String, String> map);

    /**
     * Form-POST alternative to requestVoteDetail, which uses a GET with the BaseUrlName header and
     * query parameters; both parse into VoteDetailResult.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/requestVoteDetailByMap")
    Call<VoteDetailResult> requestVoteDetailByMap(@FieldMap HashMap<String, String> map);

    /**
     * Form POST for a related recommendation list, parsed into NewsContentResult.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/getRelatedRecomList")
    Call<NewsContentResult> getRelatedRecomList(@FieldMap HashMap<String, String> map);

    /**
     * Posts the map to a contentapi path with no BaseUrlName header, unlike requestLabelList,
     * which sends that header to a recommend path.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/requestLabelListByMap")
    Call<GetLabelListResponse> requestLabelListByMap(@FieldMap HashMap<String, String> map);
}
