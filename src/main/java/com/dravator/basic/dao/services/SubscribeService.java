/*
 * Declares the form posts of the media API for Retrofit: every method is a POST to a relative path
 * under mpapi/api/media/, resolved against the base URL of the Retrofit instance that creates the
 * service, and each map entry is sent as one form field. The first eight methods return RxJava 2
 * Observables, which need an RxJava 2 call adapter and start a request on each subscribe. The rest
 * return Retrofit Calls, which run once through execute or enqueue. Most answers are parsed by the
 * converter into response beans; the ResponseBody ones are left for the caller to read.
 */
package com.dravator.basic.dao.services;

import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.CanPaiPaiResponse;
import com.dravator.basic.dao.model.response.subscribe.AddMCommentResponse;
import com.dravator.basic.dao.model.response.subscribe.AnswerResponse;
import com.dravator.basic.dao.model.response.subscribe.ApplyRecordListBean;
import com.dravator.basic.dao.model.response.subscribe.AreaListBean;
import com.dravator.basic.dao.model.response.subscribe.AuditStatusBean;
import com.dravator.basic.dao.model.response.subscribe.AuthGroupListBean;
import com.dravator.basic.dao.model.response.subscribe.AuthInfoResponse;
import com.dravator.basic.dao.model.response.subscribe.CheckRegisterResponse;
import com.dravator.basic.dao.model.response.subscribe.CommentPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.GetPushUrlResult;
import com.dravator.basic.dao.model.response.subscribe.InputQuestionResponse;
import com.dravator.basic.dao.model.response.subscribe.LeaveMessageResponse;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentListResponse;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.subscribe.MediaContentListGatherResult;
import com.dravator.basic.dao.model.response.subscribe.MediaDetailBean;
import com.dravator.basic.dao.model.response.subscribe.MediaGroupListResult;
import com.dravator.basic.dao.model.response.subscribe.MediaIdCreateResponse;
import com.dravator.basic.dao.model.response.subscribe.MediaServiceListResponse;
import com.dravator.basic.dao.model.response.subscribe.MyMediaComment;
import com.dravator.basic.dao.model.response.subscribe.OSSConfigBean;
import com.dravator.basic.dao.model.response.subscribe.QueryMessageByMediaBean;
import com.dravator.basic.dao.model.response.subscribe.QueryQuestionDetailResponse;
import com.dravator.basic.dao.model.response.subscribe.QuestionPraiseResponse;
import com.dravator.basic.dao.model.response.subscribe.ReadAuditResponse;
import com.dravator.basic.dao.model.response.subscribe.UploadMediaIconUrlResponse;
import com.dravator.basic.dao.model.response.subscribe.UserFollowListResponse;
import com.dravator.basic.dao.model.response.subscribe.XcLiveBean;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 媒体号（订阅）相关接口
 */
public interface SubscribeService {

    /**
     * Observable methods accept any Map, while the Call methods below require a HashMap; Retrofit
     * rejects a null key or null value in a field map with IllegalArgumentException.
     */
    @FormUrlEncoded
    @POST("mpapi/api/media/attentionUser")
    Observable<CommonResponse> attentionUserSync(@FieldMap Map<String, String> map);

    /**
     * Counterpart of attentionUserSync on its own path, also answered as a CommonResponse.
     */
    @FormUrlEncoded
    @POST("mpapi/api/media/cancelAttentionUser")
    Observable<CommonResponse> cancelAttentionUserSync(@FieldMap Map<String, String> map);

    /**
     * Shares its path with followMediaCall below; this is the Observable form and that one is a
     * Call, so callers pick by the style they need.
     */
    @FormUrlEncoded
    @POST("mpapi/api/media/follow")
    Observable<CommonResponse> followMedia(@FieldMap Map<String, String> map);

    /**
     * Posts to delFollow, a different path from delFollowMedia below, though both answer a
     * CommonResponse.
     */
    @FormUrlEncoded
    @POST("mpapi/api/media/delFollow")
    Observable<CommonResponse> delMedia(@FieldMap Map<String, String> map);

    /**
     * Typed only as BaseResponse, so the converter fills no fields beyond those that type
     * declares.
     */
    @FormUrlEncoded
    @POST("mpapi/api/media/comment/delete")
    Observable<BaseResponse> delMediaComment(@FieldMap Map<String, String> map);

    /**
     * Answers the same SubscribeRecommendListResult type as requestGroupMediaListByCode,
     * requestRecommendList, requestFollowMedia and searchMediaItem.
     */
    @FormUrlEncoded
    @POST("mpapi/api/media/getMediaListByKeyword")
    Observable<SubscribeRecommendListResult> getMediaListByKeyword(@FieldMap Map<String, String> map);

    /**
     * Emits the raw body, which the subscriber must parse and then close, since OkHttp holds the
     * connection until the body is closed.
     */
    @FormUrlEncoded
    @POST("mpapi/api/media/attentionNewsList")
    Observable<ResponseBody> requestAttentionNewsList(@FieldMap Map<String, String> map);

    /**
     * Also a raw body, so the same rule applies: parse it, then close it.
     */
    @FormUrlEncoded
    @POST("mpapi/api/media/getContentListByCode")
    Observable<ResponseBody> requestMediaNewsByCode(@FieldMap Map<String, String> map);

    /**
     * A Call can be executed or enqueued only once, and running it again needs clone(); the raw
     * body must be parsed and closed by the caller.
     */
    @FormUrlEncoded
    @POST("mpapi/api/media/followList")
    Call<ResponseBody> requestSubscribeFollowList(@FieldMap HashMap<String, String> map);

    /**
     * The v2 path of the follow list, with the same HashMap fields and the same raw body as the
     * unversioned method above.
     */
    @FormUrlEncoded
    @POST("mpapi/api/media/v2/followList")
    Call<ResponseBody> requestSubscribeFollowListV2(@FieldMap HashMap<String, String> map);

    /**
     * Raw hot list body; this path differs from requestHotList below, which is parsed into a
     * NewsContentResult.
     */
    @FormUrlEncoded
    @POST("mpapi/api/media/hotList")
    Call<ResponseBody> requestSubscribeHotList(@FieldMap HashMap<String, String> map);

    /**
     * The v2 path of the hot list, also a raw body to parse and close.
     */
    @FormUrlEncoded
    @POST("mpapi/api/media/v2/hotList")
    Call<ResponseBody> requestSubscribeHotListV2(@FieldMap HashMap<String, String> map);

    /**
     * Same path as followMedia above, in Call form.
     */
    @FormUrlEncoded
    @POST("mpapi/api/media/follow")
    Call<CommonResponse> followMediaCall(@FieldMap HashMap<String, String> map);

    /**
     * Different path from delMedia above, even though it answers the same CommonResponse type.
     */
    @FormUrlEncoded
    @POST("mpapi/api/media/delFollowMedia")
    Call<CommonResponse> delFollowMedia(@FieldMap HashMap<String, String> map);

    /**
     * Adding and removing praise both answer a NewsPraiseBean.
     */
    @FormUrlEncoded
    @POST("mpapi/api/media/mediaAddPraise")
    Call<NewsPraiseBean> mediaAddPraise(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/media/mediaDelPraise")
    Call<NewsPraiseBean> mediaDelPraise(@FieldMap HashMap<String, String> map);

    /**
     * Adding and removing a collect both answer a NewsCollectBean here.
     */
    @FormUrlEncoded
    @POST("mpapi/api/media/mediaAddCollect")
    Call<NewsCollectBean> mediaAddCollect(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/media/mediaDelCollect")
    Call<NewsCollectBean> mediaDelCollect(@FieldMap HashMap<String, String> map);

    /**
     * Answers a MediaBean, the same type as getMediaInfoByCode and getMediaInfo below.
     */
    @FormUrlEncoded
    @POST("mpapi/api/media/requestMediaContentDetail")
    Call<MediaBean> requestMediaContentDetail(@FieldMap HashMap<String, String> map);

    /**
     * Child and first comments both answer an AddMCommentResponse.
     */
    @FormUrlEncoded
    @POST("mpapi/api/media/mAddChildComment")
    Call<AddMCommentResponse> mAddChildComment(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/media/mAddFirstComment")
    Call<AddMCommentResponse> mAddFirstComment(@FieldMap HashMap<String, String> map);

    /**
     * Child and top-level comment queries share the MNewsCommentListResponse type.
     */
    @FormUrlEncoded
    @POST("mpapi/api/media/mQueryChildComments")
    Call<MNewsCommentListResponse> mQueryChildComments(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/media/mQueryComments")
    Call<MNewsCommentListResponse> mQueryComments(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/media/mediaSendAuthCode")
    Call<CommonResponse> mediaSendAuthCode(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/media/cancelMediaCollection")
    Call<CommonResponse> cancelMediaCollection(@FieldMap HashMap<String, String> map);

    /**
     * Adding and removing a comment praise both answer a CommentPraiseBean.
     */
    @FormUrlEncoded
    @POST("mpapi/api/media/mAddCommentPraise")
    Call<CommentPraiseBean> mAddCommentPraise(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/media/mDelCommentPraise")
    Call<CommentPraiseBean> mDelCommentPraise(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/media/mMCommentList")
    Call<MyMediaComment> mMCommentList(@FieldMap HashMap<String, String> map);

    /**
     * Parsed directly as a NewsContentResult, the same type as the by-category, by-relative and
     * by-type lists below.
     */
    @FormUrlEncoded
    @POST("mpapi/api/media/obtainAllPai")
    Call<NewsContentResult> obtainAllPai(@FieldMap HashMap<String, String> map);

    /**
     * Groups come back as a MediaGroupListResult, and the media of a group come back as a
     * recommend list in the next method.
     */
    @FormUrlEncoded
    @POST("mpapi/api/media/requestGroupListByCode")
    Call<MediaGroupListResult> requestGroupListByCode(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/media/requestGroupMediaListByCode")
    Call<SubscribeRecommendListResult> requestGroupMediaListByCode(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/media/requestRecommendList")
    Call<SubscribeRecommendListResult> requestRecommendList(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/media/addReporterLiveComment")
    Call<CommonResponse> addReporterLiveComment(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/media/applyMedia")
    Call<CommonResponse> applyMedia(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/media/auditStatus")
    Call<AuditStatusBean> auditStatus(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/media/authGroup")
    Call<AuthGroupListBean> authGroup(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/media/authInfoList")
    Call<AuthInfoResponse> authInfoList(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/media/canPaiPaiMedia")
    Call<CanPaiPaiResponse> canPaiPaiMedia(@FieldMap HashMap<String, String> map);

    /**
     * createQuestion, inputQuestionUploadFile and uploadMediaVoice all answer an
     * InputQuestionResponse.
     */
    @FormUrlEncoded
    @POST("mpapi/api/media/createQuestion")
    Call<InputQuestionResponse> createQuestion(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/media/deletePaiPai")
    Call<CommonResponse> deletePaiPai(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/media/getApplyRecord")
    Call<ApplyRecordListBean> getApplyRecord(@FieldMap HashMap<String, String> map);

    /**
     * A raw body, which the caller parses and closes.
     */
    @FormUrlEncoded
    @POST("mpapi/api/media/getArea")
    Call<ResponseBody> getArea(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/media/getMediaInfoByCode")
    Call<MediaBean> getMediaInfoByCode(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/media/getMediaInfo")
    Call<MediaBean> getMediaInfo(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/media/getMediaNewsListByCategory")
    Call<NewsContentResult> getMediaNewsListByCategory(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/media/getMediaNewsListByRelative")
    Call<NewsContentResult> getMediaNewsListByRelative(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/media/getMediaNewsListByType")
    Call<NewsContentResult> getMediaNewsListByType(@FieldMap HashMap<String, String> map);

    /**
     * Still a form-encoded post, so it carries only string fields and no multipart file parts.
     */
    @FormUrlEncoded
    @POST("mpapi/api/media/inputQuestionUploadFile")
    Call<InputQuestionResponse> inputQuestionUploadFile(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/media/leaveMessageListByUser")
    Call<LeaveMessageResponse> leaveMessageListByUser(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/media/mediaCheckRegister")
    Call<CheckRegisterResponse> mediaCheckRegister(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/media/mediaMessageDetail")
    Call<QueryQuestionDetailResponse> mediaMessageDetail(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/media/mediaService")
    Call<MediaServiceListResponse> mediaService(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/media/modifyApplyMedia")
    Call<CommonResponse> modifyApplyMedia(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/media/oSSConfig")
    Call<OSSConfigBean> oSSConfig(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/media/queryGiveMeMessage")
    Call<QueryMessageByMediaBean> queryGiveMeMessage(@FieldMap HashMap<String, String> map);

    /**
     * Adding a question praise answers a QuestionPraiseResponse, while removing one answers only a
     * CommonResponse.
     */
    @FormUrlEncoded
    @POST("mpapi/api/media/questionAddPraise")
    Call<QuestionPraiseResponse> questionAddPraise(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/media/questionDelPraise")
    Call<CommonResponse> questionDelPraise(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/media/readAudit")
    Call<ReadAuditResponse> readAudit(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/media/registerMediaDetail")
    Call<MediaDetailBean> registerMediaDetail(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/media/registerMedia")
    Call<MediaIdCreateResponse> registerMedia(@FieldMap HashMap<String, String> map);

    /**
     * Its path differs from followList above, and it is parsed into a NewsContentResult instead of
     * a raw body.
     */
    @FormUrlEncoded
    @POST("mpapi/api/media/requestFollowList")
    Call<NewsContentResult> requestFollowList(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/media/requestFollowMedia")
    Call<SubscribeRecommendListResult> requestFollowMedia(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/media/requestHotList")
    Call<NewsContentResult> requestHotList(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/media/requestKeywordList")
    Call<NewsContentResult> requestKeywordList(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/media/requestMediaContentGatherList")
    Call<MediaContentListGatherResult> requestMediaContentGatherList(@FieldMap HashMap<String, String> map);

    /**
     * Answered as a GetPushUrlResult parsed by the converter.
     */
    @FormUrlEncoded
    @POST("mpapi/api/media/requestPushUrl")
    Call<GetPushUrlResult> requestPushUrl(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/media/requestStyleCardMedia")
    Call<NewsContentResult> requestStyleCardMedia(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/media/searchMediaItem")
    Call<SubscribeRecommendListResult> searchMediaItem(@FieldMap HashMap<String, String> map);

    /**
     * Subscribe and unsubscribe to an activity both answer a CommonResponse.
     */
    @FormUrlEncoded
    @POST("mpapi/api/media/subscribeActivity")
    Call<CommonResponse> subscribeActivity(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/media/unSubscribeActivity")
    Call<CommonResponse> unSubscribeActivity(@FieldMap HashMap<String, String> map);

    /**
     * Form fields only, like the other upload-named methods here.
     */
    @FormUrlEncoded
    @POST("mpapi/api/media/uploadMediaIconUrl")
    Call<UploadMediaIconUrlResponse> uploadMediaIconUrl(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/media/uploadMediaVoice")
    Call<InputQuestionResponse> uploadMediaVoice(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/media/userFollowList")
    Call<UserFollowListResponse> userFollowList(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("mpapi/api/media/vAnswerListByUser")
    Call<AnswerResponse> vAnswerListByUser(@FieldMap HashMap<String, String> map);

    /**
     * Answers an XcLiveBean; like every Call here, it must be cloned before it is run again.
     */
    @FormUrlEncoded
    @POST("mpapi/api/media/xcLive")
    Call<XcLiveBean> xcLive(@FieldMap HashMap<String, String> map);
}
