/*
 * Loads the subscription news lists and media searches for one view along two paths. Hot, follow,
 * keyword and recommend lists go through sendRequest or sendEmptyRequest with a logic class, and
 * come back through onSuccess, which picks the view callback by matching the tag against those
 * class names. Media search and the two per-media news pages instead call SubscribeService through
 * Retrofit directly with RxJava. They subscribe on an io thread and deliver results and errors to
 * the view on the Android main thread.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.R;
import com.dravator.basic.dao.logic.subscribe.RequestFollowListLogic;
import com.dravator.basic.dao.logic.subscribe.RequestHotListLogic;
import com.dravator.basic.dao.logic.subscribe.RequestKeywordListLogic;
import com.dravator.basic.dao.logic.subscribe.RequestRecommendListLogic;
import com.dravator.basic.dao.model.params.subscribe.FollowListParams;
import com.dravator.basic.dao.model.params.subscribe.HotListParams;
import com.dravator.basic.dao.model.params.subscribe.MediaNewsByCodeParam;
import com.dravator.basic.dao.model.params.subscribe.SearchMediaItemParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.presenter.main.ResultTransformer;
import com.dravator.basic.dao.services.SubscribeService;
import com.dravator.basic.dao.utils.RxUtils;
import com.dravator.basic.dao.wrapper.subscribe.SubscribeNewsListWrapper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class SubscribeNewsListPresenter extends BasePresenter<SubscribeNewsListWrapper.View> implements SubscribeNewsListWrapper.Presenter {

    public SubscribeNewsListPresenter(Context context, SubscribeNewsListWrapper.View view) {
        super(context, view);
    }

    /**
     * Three of the four branches cast to NewsContentResult; only the recommend list arrives as a
     * SubscribeRecommendListResult. Unmatched tags reach no view method.
     */
    @Override
    public final void onSuccess(String tag, BaseResponse result, Parcelable originalData) {
        if (RequestHotListLogic.class.getName().equals(tag)) {
            view.handleHotListResult((NewsContentResult) result);
        } else if (RequestFollowListLogic.class.getName().equals(tag)) {
            view.handleFollowListResult((NewsContentResult) result);
        } else if (RequestKeywordListLogic.class.getName().equals(tag)) {
            view.handleSearchListResult((NewsContentResult) result);
        } else if(RequestRecommendListLogic.class.getName().equals(tag)){
            view.handleRecommendListResult((SubscribeRecommendListResult)result);
        }
    }

    /**
     * Recommend loading takes no parameters, so it uses sendEmptyRequest, and its result reaches
     * handleRecommendListResult.
     */
    @Override
    public final void loadNewsList() {
        sendEmptyRequest(RequestRecommendListLogic.class);
    }

    @Override
    public final void handleError(boolean isError, String errorCode, int httpCode, String msg) {
        view.handleError(isError, errorCode, httpCode, msg);
    }

    @Override
    public final void getHotList(HotListParams params) {
        sendRequest(params, RequestHotListLogic.class);
    }

    /**
     * Although it shares HotListParams with getHotList, this request uses RequestKeywordListLogic.
     * Its result is therefore delivered to handleSearchListResult instead of handleHotListResult.
     */
    @Override
    public final void getHotListMore(HotListParams params) {
        sendRequest(params, RequestKeywordListLogic.class);
    }

    /**
     * Bypasses sendRequest and onSuccess. The query map from params.getMapNotNull() is sent
     * through a SubscribeService created from RetrofitManager's Retrofit instance, and the stream
     * is composed with RxUtils.bindToContext(context).
     */
    @Override
    public final void searchMediaItem(SearchMediaItemParams params) {
        RetrofitManager.getInstance().retrofit.create(SubscribeService.class).getMediaListByKeyword(params.getMapNotNull())
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .compose(RxUtils.bindToContext(context)).subscribe(new Observer<SubscribeRecommendListResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SubscribeRecommendListResult result) {
                // Each emitted SubscribeRecommendListResult goes straight to
                // handleSearchDgMediaResult with no success check, unlike the news-page methods
                // below.
                view.handleSearchDgMediaResult(result);
            }

            @Override
            public void onError(Throwable e) {
                // Any failure is reported with isError false, a null tag, code 0 and the localized
                // network_request_error string, so no tag identifies which request failed.
                view.handleError(false, null, 0, context.getString(R.string.network_request_error));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Builds a MediaNewsByCodeParam from the media code and page number and requests the attention
     * news list. ResultTransformer turns the raw ResponseBody into a NewsContentResult before
     * results switch to the main thread and the stream is bound to the view with
     * RxUtils.bindToView.
     */
    @Override
    public final void searchNewsList(final int page, final String mediaCode) {
        MediaNewsByCodeParam params = new MediaNewsByCodeParam();
        params.setCode(mediaCode);
        params.pageNum = page;
        Observable<ResponseBody> observable = RetrofitManager.getInstance().retrofit.create(SubscribeService.class)
                .requestAttentionNewsList(params.getMap());
        observable.subscribeOn(Schedulers.io()).map(new ResultTransformer(6)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(RxUtils.bindToView(view))
                .subscribe(new Observer<NewsContentResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NewsContentResult newsContentResult) {
                        // A null or unsuccessful result is replaced by a new, empty
                        // NewsContentResult, so handleNewsList always receives a non-null object
                        // for each emission.
                        if(newsContentResult != null && newsContentResult.isSuccess()){
                            view.handleNewsList(newsContentResult);
                        }else{
                            view.handleNewsList(new NewsContentResult());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors carry an empty tag and message string and code 0, unlike
                        // searchMediaItem, which passes a null tag and a message string.
                        view.handleError(false, "", 0, "");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Uses the same pipeline as searchNewsList but calls requestMediaNewsByCode. Both report
     * through handleNewsList, so the callback alone does not show which of the two requests
     * produced a result.
     */
    @Override
    public final void searchNewsPage(final int page, String mediaCode) {
        MediaNewsByCodeParam params = new MediaNewsByCodeParam();
        params.setCode(mediaCode);
        params.pageNum = page;
        Observable<ResponseBody> observable = RetrofitManager.getInstance().retrofit.create(SubscribeService.class)
                .requestMediaNewsByCode(params.getMap());
        observable.subscribeOn(Schedulers.io()).map(new ResultTransformer(6)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(RxUtils.bindToView(view))
                .subscribe(new Observer<NewsContentResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NewsContentResult newsContentResult) {
                        if(newsContentResult != null && newsContentResult.isSuccess()){
                            view.handleNewsList(newsContentResult);
                        }else{
                            view.handleNewsList(new NewsContentResult());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.handleError(false, "", 0, "");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Follow list results return in onSuccess as a NewsContentResult handed to
     * handleFollowListResult.
     */
    @Override
    public final void getFollowList(FollowListParams params) {
        sendRequest(params, RequestFollowListLogic.class);
    }
}
