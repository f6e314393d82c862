/*
 * Presents the short-video news feed and routes each view action through one of two paths. One
 * path is BasePresenter.sendRequest with a logic class, whose result comes back to onSuccess and
 * is dispatched by comparing the tag with that class's name. The other path calls a Retrofit
 * service directly on the io scheduler and delivers the result on the Android main thread.
 * Following a user and adding or cancelling post praise also write the new state to the local
 * database before the view is told. State is shared across calls: mediaContentId links a media
 * collect request to its response, refreshCount and currentPage shape the recommend request, and
 * disposables holds short-video loads until destroy.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.AppConfigHas;
import com.dravator.basic.dao.AppConfigInt;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.db.entities.AttentionData;
import com.dravator.basic.dao.db.entities.PostPraiseData;
import com.dravator.basic.dao.logic.news.AddCollectLogic;
import com.dravator.basic.dao.logic.news.CancelCollectLogic;
import com.dravator.basic.dao.logic.news.NewsAddPraiseLogic;
import com.dravator.basic.dao.logic.news.NewsCancelPraiseLogic;
import com.dravator.basic.dao.logic.news.OtherSiteLogic;
import com.dravator.basic.dao.logic.news.RequestNewsDetailLogic;
import com.dravator.basic.dao.logic.news.RequestNewsListResultLogic;
import com.dravator.basic.dao.logic.news.RequestPraiseVideoListResultLogic;
import com.dravator.basic.dao.logic.news.RequestRecommendVideoListLogic;
import com.dravator.basic.dao.logic.news.RequestRelatedContentLogic;
import com.dravator.basic.dao.logic.news.RequestStyleCardContentsLogic;
import com.dravator.basic.dao.logic.record.GetMyPaipaiListLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.MediaAddCollectLogic;
import com.dravator.basic.dao.logic.subscribe.MediaAddPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.MediaDelCollectLogic;
import com.dravator.basic.dao.logic.subscribe.MediaDelPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.ObtainAllPaiLogic;
import com.dravator.basic.dao.logic.subscribe.RequestMediaContentDetailLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.AlreadyPraiseVideoListParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.GetNewsBySiteCodeParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.params.news.OtherSiteParams;
import com.dravator.basic.dao.model.params.news.RecommendVideoListParam;
import com.dravator.basic.dao.model.params.news.RelatedContentParams;
import com.dravator.basic.dao.model.params.news.ShortVideoParams;
import com.dravator.basic.dao.model.params.news.StyleCardContentsParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.FollowUserParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.news.OtherSiteResult;
import com.dravator.basic.dao.model.response.news.PostDetailResult;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.subscribe.PaiResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.services.NewsService;
import com.dravator.basic.dao.services.SubscribeService;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.basic.dao.utils.ContentGoodsLinkLoader;
import com.dravator.basic.dao.utils.ParseNewsUtils;
import com.dravator.basic.dao.utils.RxUtils;
import com.dravator.basic.dao.utils.SiteUtil;
import com.dravator.basic.dao.wrapper.main.NewsShortVideoFragmentWrapper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Receives results from sendRequest through onSuccess and handleError, and from its own direct
 * Retrofit subscriptions through anonymous observers.
 */
public class NewsShortVideoFragmentPresenter extends BasePresenter<NewsShortVideoFragmentWrapper.View>
        implements NewsShortVideoFragmentWrapper.Presenter {
    /**
     * Content id of the most recent media collect or uncollect request; onSuccess reads it back,
     * so it always reports the id of the last request sent, not necessarily the one that answered.
     */
    public String mediaContentId;
    /**
     * Holds the short-video load subscriptions; it is disposed in destroy, and loadShortVideo
     * checks it so that nothing new starts afterwards.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Counts first-page loads on the type-3 recommend path; it starts at 0 and is pre-incremented,
     * so the first refresh sends 1.
     */
    public int refreshCount;
    /** The page the view is loading; the view sets it, 1 is the first page. */
    public int currentPage = 1;

    public NewsShortVideoFragmentPresenter(Context context,
            NewsShortVideoFragmentWrapper.View view) {
        super(context, view);
    }

    /**
     * 关注用户
     *
     * @param userId
     */
    @Override
    public void loadPostDetail(final String userId) {
        // The single user id is set as the target list of the follow request; getMapNotNull
        // supplies the form fields.
        final FollowUserParams params = new FollowUserParams();
        params.setTargetUserIds(userId);
        // Bound to the context rather than the view, so the database write in onNext does not
        // depend on the view staying attached.
        RetrofitManager.getInstance().retrofit.create(
                SubscribeService.class)
                .attentionUserSync(params.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToContext(context))
                .subscribe(new Observer<CommonResponse>() {
                    @Override
                    public void onSubscribe(final Disposable d) {

                    }

                    @Override
                    public void onNext(final CommonResponse postDetail) {
                        // Records the follow locally with type 5 before the view is notified, so
                        // any later check against the attention table sees it.
                        AppDataBase.getDatabase(context)
                                .getAttentionDao().attention(
                                        new AttentionData(5, userId));
                        // The null check only guards the view callback; the database write above
                        // has already happened by this point.
                        if (view != null) {
                            view.handleFollowPost(postDetail, params);
                        }
                    }

                    @Override
                    public void onError(final Throwable e) {
                        // A failure is only logged: nothing is written to the database and the
                        // view is not told.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 加载新闻列表
     *
     * @param newsContentListParams
     */
    @Override
    public void loadNewsContentList(
            final NewsContentListParams newsContentListParams) {
        // The result comes back through onSuccess, which passes it to handleNewsListResult.
        sendRequest(newsContentListParams, RequestNewsListResultLogic.class);
    }

    /**
     * 加载栏目风格列表
     *
     * @param styleCardContentsParams
     */
    @Override
    public void loadStyleCardContents(
            final StyleCardContentsParams styleCardContentsParams) {
        // Style-card results also end in handleNewsListResult, so the view treats them like any
        // other list page.
        sendRequest(styleCardContentsParams,
                RequestStyleCardContentsLogic.class);
    }

    /**
     * 加载新闻点赞
     *
     * @param params
     */
    @Override
    public void addNewsPraise(final NewsAddPraiseParams params) {
        sendRequest(params, NewsAddPraiseLogic.class);
    }

    /**
     * 获取新闻详情
     * @param params
     */
    @Override
    public void loadNewsDetail(final NewsDetailParams params) {
        // Unlike loadNewsDetailPage, which goes through RequestNewsDetailLogic and
        // handleNewsDetailResult, this calls the post detail endpoint directly and answers with
        // handlePostDetailResult.
        RetrofitManager.getInstance().retrofit.create(NewsService.class)
                .getPostContentDetail(params.getMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(view))
                .subscribe(new Observer<PostDetailResult>() {
                    @Override
                    public void onSubscribe(final Disposable d) {

                    }

                    @Override
                    public void onNext(final PostDetailResult postDetail) {
                        view.handlePostDetailResult(postDetail);
                    }

                    // An error here reaches neither the view nor handleError.
                    @Override
                    public void onError(final Throwable e) {


                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 已经点赞的视频列表
     *
     * @param alreadyPraiseVideoListParams
     */
    @Override
    public void loadAlreadyPraiseVideoList(
            final AlreadyPraiseVideoListParams alreadyPraiseVideoListParams) {
        // onSuccess hands the praised-video list to handleNewsListResult without checking it.
        sendRequest(alreadyPraiseVideoListParams,
                RequestPraiseVideoListResultLogic.class);
    }

    /**
     * 关注自媒体
     *
     * @param params
     */
    @Override
    public void followMedia(final FollowMediaParams params) {
        // onSuccess answers with handleFollowMedia, passing back these same params.
        sendRequest(params, FollowMediaLogic.class);
    }

    /**
     * 取消帖子点赞
     *
     * @param params
     */
    @Override
    public void addVideoPraise(final AddPraiseParams params) {
        // Sends the delete-praise call to the post praise endpoint, then mirrors the result into
        // the local praise table.
        RetrofitManager.getInstance().retrofit
                .create(NewsService.class)
                .delPostPraise(params.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(view))
                .subscribe(new Observer<NewsPraiseBean>() {
                    @Override
                    public void onSubscribe(final Disposable d) {

                    }

                    @Override
                    public void onNext(final NewsPraiseBean newsPraiseBean) {
                        // Removes the local praise record of type 3 for this content id; this runs
                        // only after the server call succeeds.
                        AppDataBase.getDatabase(context)
                                .getPostPraiseDao()
                                .cancelPraise(
                                        new PostPraiseData(
                                                3, params.getContentId()));
                        // The content id comes from the request params, because the NewsPraiseBean
                        // response is not relied on to carry it.
                        view.handlePostDelPraise(params.getContentId(), newsPraiseBean);
                    }

                    @Override
                    public void onError(final Throwable e) {


                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void addMediaCollect(final MediaAddCollectParams params) {
        // Stored before sending, because onSuccess has no other way to learn which content the
        // MediaAddCollectLogic result belongs to.
        mediaContentId = params.getContentId();
        sendRequest(params, MediaAddCollectLogic.class);
    }

    @Override
    public void addMediaPraise(final AddPraiseParams params) {
        // This is the add counterpart of addVideoPraise; it uses the same type-3 praise record and
        // the same error handling.
        RetrofitManager.getInstance().retrofit
                .create(NewsService.class)
                .addPostPraise(params.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(view))
                .subscribe(new Observer<NewsPraiseBean>() {
                    @Override
                    public void onSubscribe(final Disposable d) {

                    }

                    @Override
                    public void onNext(final NewsPraiseBean newsPraiseBean) {
                        // Adds the local type-3 praise record only once the server has accepted
                        // the praise.
                        AppDataBase.getDatabase(context)
                                .getPostPraiseDao()
                                .addPraise(
                                        new PostPraiseData(
                                                3, params.getContentId()));
                        view.handlePostAddPraise(params.getContentId(), newsPraiseBean);
                    }

                    @Override
                    public void onError(final Throwable e) {


                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 自媒体点赞
     *
     * @param params
     */
    @Override
    public void addPraise(final AddPraiseParams params) {
        // The result is reported through handleMediaAddPraise; the params are not passed back.
        sendRequest(params, MediaAddPraiseLogic.class);
    }

    /**
     * 取消视频收藏
     *
     * @param cancelCollectParams
     */
    @Override
    public void cancelCollect(final CancelCollectParams cancelCollectParams) {
        // onSuccess passes getContentIds from these params to handleCancelCollect, so one call can
        // cover several items.
        sendRequest(cancelCollectParams, CancelCollectLogic.class);
    }

    @Override
    public void onSuccess(final String tag, final BaseResponse response, Parcelable params) {
        // Tags are compared with fully qualified logic class names, and the first match wins. A
        // tag that matches no branch is silently ignored, and each cast assumes the request was
        // sent with the params type that pairs with its logic class.
        if (OtherSiteLogic.class.getName().equals(tag)) {
            // The other-site value is read from the request params, not the response.
            OtherSiteParams otherSiteParams = (OtherSiteParams) params;
            view.handleOtherSiteInfo((OtherSiteResult) response, otherSiteParams.getOtherSite());
        } else if (TextUtils.equals(
                RequestMediaContentDetailLogic.class.getName(), tag)) {
            view.handleMediaDetail((MediaBean) response);
        } else if (RequestNewsDetailLogic.class.getName().equals(tag)) {
            view.handleNewsDetailResult((NewsDetailResult) response);
        } else if (RequestRelatedContentLogic.class.getName().equals(tag)) {
            // The params are forwarded so the view knows which content the related items belong
            // to.
            view.handleRelatedReport((NewsContentResult) response, (RelatedContentParams) params);
        } else if (RequestNewsListResultLogic.class.getName().equals(tag)) {
            view.handleNewsListResult((NewsContentResult) response);
        } else if (AddCollectLogic.class.getName().equals(tag)) {
            AddCollectParams addCollectParams = (AddCollectParams) params;
            view.handleAddCollect((NewsCollectBean) response, addCollectParams.getContentId());
        } else if (CancelCollectLogic.class.getName().equals(tag)) {
            CancelCollectParams cancelCollectParams = (CancelCollectParams) params;
            view.handleCancelCollect((NewsCollectBean) response, cancelCollectParams.getContentIds());
        } else if (NewsAddPraiseLogic.class.getName().equals(tag)) {
            // The params are handed back so the view can match the praise result to its item.
            view.handleAddPraise((NewsPraiseBean) response, (NewsAddPraiseParams) params);
        } else if (NewsCancelPraiseLogic.class.getName().equals(tag)) {
            // Cancel praise also uses NewsAddPraiseParams, which matches what cancelNewsPraise
            // sends.
            view.handleCancelPraise((NewsPraiseBean) response, (NewsAddPraiseParams) params);
        } else if (TextUtils.equals(GetMyPaipaiListLogic.class.getName(), tag)) {
            // This response is a PaiResult, not a NewsContentResult, so its items are rewrapped
            // before reaching the shared list handler.
            PaiResult paiResult = (PaiResult) response;
            if (paiResult.getList() != null) {
                NewsContentResult newsContentResult = new NewsContentResult();
                List<NewsItemBean> newsItemBeans = new ArrayList<>();
                // Each list entry is wrapped in its own NewsItemBean through setMediaBean. For
                // example, a list of 2 yields a NewsContentResult of 2 items, in the same order.
                for (int i = 0; i < paiResult.getList().size(); i++) {
                    NewsItemBean newsItemBean = new NewsItemBean();
                    newsItemBean.setMediaBean(paiResult.getList().get(i));
                    newsItemBeans.add(newsItemBean);
                }
                newsContentResult.setList(newsItemBeans);
                view.handleNewsListResult(newsContentResult);
            } else {
                // A null list is reported as an HTTP error carrying the response's own code and
                // message, so the view hears of it instead of getting an empty page. An empty list
                // is not an error and goes through as a page with no items.
                view.handleError(true, tag, response._responseCode, response._response);
            }
        } else if (TextUtils.equals(ObtainAllPaiLogic.class.getName(), tag)) {
            // Already a NewsContentResult, so it only needs the same null-list check as the branch
            // above.
            NewsContentResult newsContentResult = (NewsContentResult) response;
            if (newsContentResult.getList() != null) {
                view.handleNewsListResult(newsContentResult);
            } else {
                view.handleError(true, tag, newsContentResult._responseCode, newsContentResult._response);
            }
        } else if (MediaAddPraiseLogic.class.getName().equals(tag)) {
            view.handleMediaAddPraise((NewsPraiseBean) response);
        } else if (MediaDelPraiseLogic.class.getName().equals(tag)) {
            view.handleMediaDelPraise((NewsPraiseBean) response);
        } else if (MediaAddCollectLogic.class.getName().equals(tag)) {
            // Uses the stored mediaContentId because the CommonResponse alone does not identify
            // the content.
            view.handleMediaAddCollect((CommonResponse) response, mediaContentId);
        } else if (MediaDelCollectLogic.class.getName().equals(tag)) {
            view.handleMediaDelCollect((CommonResponse) response, mediaContentId);
        } else if (TextUtils.equals(FollowMediaLogic.class.getName(), tag)) {
            view.handleFollowMedia((CommonResponse) response, (FollowMediaParams) params);
        } else if (RequestPraiseVideoListResultLogic.class.getName().equals(tag)) {
            // Like the style-card and recommend branches below, this passes the result on without
            // any null check on its list.
            NewsContentResult newsContentResult = (NewsContentResult) response;
            view.handleNewsListResult(newsContentResult);
        } else if (RequestStyleCardContentsLogic.class.getName().equals(tag)) {
            view.handleNewsListResult((NewsContentResult) response);
        } else if (RequestRecommendVideoListLogic.class.getName().equals(tag)) {
            view.handleNewsListResult((NewsContentResult) response);
        }
    }

    @Override
    public void handleError(final boolean isHttpError, final String tag, final int code, final String errMsg) {
        // Errors from sendRequest are forwarded unchanged, so the view receives the same tag it
        // would see in onSuccess.
        view.handleError(isHttpError, tag, code, errMsg);
    }

    @Override
    public void addCollect(final AddCollectParams addCollectParams) {
        sendRequest(addCollectParams, AddCollectLogic.class);
    }

    @Override
    public void delMediaCollect(final MediaAddCollectParams params) {
        // Shares mediaContentId with addMediaCollect, so the field always holds whichever of the
        // two was called last.
        mediaContentId = params.getContentId();
        sendRequest(params, MediaDelCollectLogic.class);
    }

    @Override
    public void destroy() {
        // Disposed before super.destroy so that pending short-video loads stop delivering to the
        // presenter callback once teardown begins.
        disposables.dispose();
        super.destroy();
    }

    @Override
    public void loadNewsDetailPage(final NewsDetailParams params) {
        // This is the logic-class route to the detail page, answered by handleNewsDetailResult.
        sendRequest(params, RequestNewsDetailLogic.class);
    }

    @Override
    public void addPostPraise2(AddPraiseParams params) {
        // Sends with MediaDelPraiseLogic, so the result arrives in onSuccess as
        // handleMediaDelPraise.
        sendRequest(params, MediaDelPraiseLogic.class);
    }

    @Override
    public void loadNewsBySiteCode(final GetNewsBySiteCodeParams params) {
        // The raw response body is parsed into a NewsContentResult by ParseNewsUtils before the
        // switch to the main thread, so only the parsed result reaches the view. Errors, including
        // parse failures, end in the empty onError.
        RetrofitManager.getInstance().retrofit
                .create(NewsService.class)
                .getNewsBySiteCodeAsync(params.getMap())
                .map(responseBody -> ParseNewsUtils.parseNewsContentResult(responseBody))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(view))
                .subscribe(new Observer<NewsContentResult>() {
                    @Override
                    public void onSubscribe(final Disposable d) {

                    }

                    @Override
                    public void onNext(final NewsContentResult contentResult) {
                        // This delivers to the same list handler as the other feed sources.
                        view.handleNewsListResult(contentResult);
                    }

                    @Override
                    public void onError(final Throwable e) {


                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loadMediaContentDetail(final MediaContentDetailParams params) {
        // The MediaBean result comes back through handleMediaDetail.
        sendRequest(params, RequestMediaContentDetailLogic.class);
    }

    @Override
    public void loadRelatedContent(final RelatedContentParams params) {
        sendRequest(params, RequestRelatedContentLogic.class);
    }

    @Override
    public void cancelNewsPraise(final NewsAddPraiseParams params) {
        // The result is sent to handleCancelPraise along with these params.
        sendRequest(params, NewsCancelPraiseLogic.class);
    }

    @Override
    public void loadOtherSiteInfo(final OtherSiteParams params) {
        // onSuccess reads getOtherSite from these params when it reports the result.
        sendRequest(params, OtherSiteLogic.class);
    }

    @Override
    public void loadShortVideo(final ShortVideoParams shortVideoParams) {
        // Returns quietly once the view is gone or destroy has disposed the container, so no
        // request starts after teardown.
        if (view == null || disposables.isDisposed()) {
            return;
        }
        // The returned Disposable is kept so that destroy can cancel the load.
        // MainPresenterCallback receives results and ResultTransformer receives errors, through
        // the two-consumer subscribe.
        disposables.add(ContentGoodsLinkLoader.load(shortVideoParams)
                .subscribe(
                        new MainPresenterCallback(5, this), new ResultTransformer(14)));
    }

    @Override
    public void loadRecommendVideoList(
            final RecommendVideoListParam recommendVideoListParam) {
        List list = ConfigUtils.configList;
        int appConfigInt;
        // The config key that decides which recommend path is used.
        final String key = "shortVideoListRecommendApi";
        // Without a configured value the site decides which recommend API is used
        appConfigInt = AppConfigHas.hasAppConfig(key) ? AppConfigInt.getAppConfigInt(key)
                : SiteUtil.usesRecommendApiType3() ? 3 : SiteUtil.usesRecommendApiType2() ? 2 : 0;
        // Only type 3 uses the direct recommend endpoint; 2, 0 and any other configured value fall
        // through to sendRequest. For example, a configured value of 2 goes through
        // RequestRecommendVideoListLogic, while no config on a type-3 site takes this branch.
        if (appConfigInt == 3) {
            // On this branch the request is built from a fresh BaseParam map, so
            // recommendVideoListParam is not sent.
            HashMap<String, String> map = new BaseParam().getMap();
            map.put("position", "video");
            // m2oId is added only for a logged-in user; anonymous requests carry no user id.
            if (UserCache.getInstance().isLogin()) {
                map.put("m2oId", UserCache.getInstance().getUserInfo().getM2oId());
            }
            // refreshCount is sent and advanced only for the first page. For example, a refresh
            // sends 1, loading page 2 sends nothing, and the next refresh sends 2.
            if (currentPage == 1) {
                map.put("refreshCount", String.valueOf(++refreshCount));
            }
            // The response passes through ResultTransformer(6) and then ResultTransformer(15)
            // before reaching the observer; both steps run before observeOn.
            RetrofitManager.getInstance().retrofit.create(NewsService.class).requestRecommendNewsListAsync(map)
                    .map(new ResultTransformer(6))
                    .map(new ResultTransformer(15))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxUtils.bindToView(view))
                    .subscribe(new Observer<NewsContentResult>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(NewsContentResult response) {
                            view.handleNewsListResult(response);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure the view receives null through the same list handler, so
                            // handleNewsListResult must accept a null result.
                            view.handleNewsListResult(null);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            // Non-type-3 results return through onSuccess to handleNewsListResult.
            sendRequest(recommendVideoListParam, RequestRecommendVideoListLogic.class);
        }
    }
}
