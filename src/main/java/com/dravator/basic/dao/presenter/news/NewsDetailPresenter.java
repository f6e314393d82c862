/*
 * Presenter for a news detail screen that turns view actions into background requests and hands
 * each finished result to the matching view callback. Detail and praise requests go through the
 * inherited sendRequest, which later calls onSuccess or handleError with the logic class name.
 * onSuccess picks the view method by comparing that name to each logic class's name. The reporter
 * list takes a separate path: it calls NewsService directly and its result reaches the view
 * through ReporterObserver.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.logic.news.AddCollectLogic;
import com.dravator.basic.dao.logic.news.CancelCollectLogic;
import com.dravator.basic.dao.logic.news.NewsAddPraiseLogic;
import com.dravator.basic.dao.logic.news.NewsCancelPraiseLogic;
import com.dravator.basic.dao.logic.news.RequestNewsDetailLogic;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.logic.uar.GetRelatedRecomListLogic;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.response.news.DGReporterResponse;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.services.NewsService;
import com.dravator.basic.dao.utils.RxUtils;
import com.dravator.basic.dao.wrapper.news.DetailWrapper;
import com.dravator.module_uar.http.HttpClient;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class NewsDetailPresenter extends BasePresenter<DetailWrapper.View> implements DetailWrapper.Presenter {

    public NewsDetailPresenter(Context context, DetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public final void requestNewsDetail(NewsDetailParams mParam) {
        // The logic class is the key that onSuccess later uses to recognise this result.
        sendRequest(mParam, RequestNewsDetailLogic.class);
    }

    @Override
    public final void requestAddPraise(NewsAddPraiseParams mParam) {
        sendRequest(mParam, NewsAddPraiseLogic.class);
    }

    @Override
    public final void requestCancelPraise(NewsAddPraiseParams mParam) {
        sendRequest(mParam, NewsCancelPraiseLogic.class);
    }

    /**
     * Calls the service directly with a fixed absolute URL instead of sendRequest. Results
     * therefore reach ReporterObserver and never onSuccess or handleError.
     */
    public final void loadAuthorReporters() {
        // A new NewsService proxy is built from the shared Retrofit instance on each call.
        NewsService newsService = RetrofitManager.getInstance().retrofit.create(NewsService.class);

        // The request runs on the io scheduler and the result arrives on the main thread, so
        // ReporterObserver can touch the view. The subscription is passed through
        // RxUtils.bindToView(view) before subscribing.
        newsService.requestDGReporter("https://portal.example/newsline/author/news/authors").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(RxUtils.bindToView(view)).subscribe(new ReporterObserver(this));
    }

    @Override
    public final void onSuccess(String logicName, BaseResponse response, Parcelable mParam) {
        // The names are compared with equals, so each branch runs only for its own logic class. A
        // name that matches no branch is ignored. Each branch casts the response to the type that
        // logic returns, and a response of another type throws ClassCastException.
        if (RequestNewsDetailLogic.class.getName().equals(logicName)) {
            view.handleNewsDetailResult((NewsDetailResult) response);
        } else if (AddCollectLogic.class.getName().equals(logicName)) {
            view.handleAddCollect((NewsCollectBean) response);
        } else if (CancelCollectLogic.class.getName().equals(logicName)) {
            view.handleCancelCollect((NewsCollectBean) response);
        } else if (GetRelatedRecomListLogic.class.getName().equals(logicName)) {
            view.handleRelatedContent((NewsContentResult) response);
        } else if (NewsAddPraiseLogic.class.getName().equals(logicName)) {
            // Praise results are passed whole to the view, which reads the praise state from the
            // NewsPraiseBean.
            final NewsPraiseBean bean = (NewsPraiseBean) response;
            view.handleAddPraise(bean);
        } else if (NewsCancelPraiseLogic.class.getName().equals(logicName)) {
            view.handleCancelPraise((NewsPraiseBean) response);
        } else if (FollowMediaLogic.class.getName().equals(logicName)) {
            view.handleFollowMedia((CommonResponse) response);
        } else if (DelFollowMediaLogic.class.getName().equals(logicName)) {
            view.handleDelMedia((CommonResponse) response);
        }
    }

    @Override
    public final void handleError(boolean isSuccess, String logicName, int code, String message) {
        // Errors go straight to the view with the flags and code unchanged, so the view can tell
        // requests apart by logicName.
        view.handleError(isSuccess, logicName, code, message);
    }

    /**
     * Runnable that initializes HttpClient and then has a new builder sync its base URL after
     * setting the URL to null. It holds no presenter state.
     */
    static class HttpClientInitTask implements Runnable {
        @Override
        public final void run() {
            HttpClient.initialize();
            HttpClient.Builder builder = new HttpClient.Builder();
            builder.setUrl(null);
            builder.syncBaseUrl();
        }
    }

    /**
     * Observer for the reporter request. It holds the presenter so it can reach the presenter's
     * view field.
     */
    static class ReporterObserver implements Observer<DGReporterResponse> {

        public final NewsDetailPresenter presenter;

        public ReporterObserver(NewsDetailPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public final void onSubscribe(Disposable d) {

        }

        @Override
        public final void onNext(DGReporterResponse response) {
            // A null response or one whose isSuccess is false gets no callback, so the view hears
            // nothing in that case.
            if (response != null && response.isSuccess()) {
                presenter.view.handleReporter(response.getData());
            }
        }

        @Override
        public final void onError(Throwable e) {
            // Failures are only printed. The view gets no error callback for this request.
            e.printStackTrace();
        }

        @Override
        public final void onComplete() {

        }
    }
}
