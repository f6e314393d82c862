/*
 * Presenter for a news list screen with two load paths. The normal list goes through sendRequest,
 * and its result comes back through onSuccess to handleNewsListResponse. Hot news calls
 * NewsService directly through an Rx chain that maps, retries and moves the result to the main
 * thread. That result ends in HotNewsObserver, which calls the same view method. Either path can
 * feed the list from its own response.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.R;
import com.dravator.basic.dao.logic.news.RequestNewsListLogic;
import com.dravator.basic.dao.model.params.BaseListParam;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.presenter.main.ResultTransformer;
import com.dravator.basic.dao.services.NewsService;
import com.dravator.basic.dao.utils.RxUtils;
import com.dravator.basic.dao.wrapper.news.NewsListWrapper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class NewsListPresenter extends BasePresenter<NewsListWrapper.View> implements NewsListWrapper.Presenter {

    public NewsListPresenter(Context context, NewsListWrapper.View view) {
        super(context, view);
    }

    @Override
    public final void loadNewsContentList(NewsContentListParams mParam) {
        // The RequestNewsListLogic name is what onSuccess checks to send the result to the list
        // view.
        sendRequest(mParam, RequestNewsListLogic.class);
    }

    /**
     * The hot-news path bypasses sendRequest. Its result and its errors go to HotNewsObserver.
     */
    @Override
    public final void loadBaseNewsList(BaseListParam param) {

        // Creates a fresh NewsService from the shared Retrofit instance each time this is called.
        NewsService newsService = RetrofitManager.getInstance().retrofit.create(NewsService.class);

        // param.getMap() supplies the query values. ResultTransformer(6) maps the raw response
        // into a NewsContentResult. The library's RetryWithDelay then resubscribes after a
        // failure, using the arguments 2 and 1.
        newsService.requestHotNews(param.getMap()).subscribeOn(Schedulers.io()).map(new ResultTransformer(6))
                .retryWhen(new RetryWithDelay(2, 1)).doOnSubscribe(new io.reactivex.functions.Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {
            @Override
            public void run() throws Exception {
            }
        }).compose(RxUtils.bindToContext(context)).subscribe(new HotNewsObserver(this));

    }

    @Override
    public final void onSuccess(String logicName, BaseResponse response, Parcelable mParam) {
        // Only RequestNewsListLogic results are handled here, and any other logic name is ignored.
        if (RequestNewsListLogic.class.getName().equals(logicName)) {
            view.handleNewsListResponse((NewsContentResult) response);
        }
    }

    @Override
    public final void handleError(boolean isSuccess, String logicName, int code, String message) {
        // Errors from the sendRequest path keep their real logicName and code, unlike the hot-news
        // path.
        view.handleError(isSuccess, logicName, code, message);
    }

    /**
     * Subscriber for the hot-news chain. Through its presenter field it reads both the view and
     * the context.
     */
    static class HotNewsObserver implements Observer<NewsContentResult> {

        public final NewsListPresenter presenter;

        public HotNewsObserver(NewsListPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public final void onSubscribe(Disposable d) {

        }

        @Override
        public final void onNext(NewsContentResult newsContentResult) {
            // The hot-news result uses the same view callback as the normal list, so the view
            // cannot tell which path produced it.
            presenter.view.handleNewsListResponse(newsContentResult);

        }

        /**
         * Errors, including those after retries run out, reach the view's handleError.
         */
        @Override
        public final void onError(Throwable e) {
            // Passes isSuccess false, a null logicName and code 0, with a localized network-error
            // string as the message. View code handling this must accept a null logicName.
            presenter.view.handleError(false, null, 0, presenter.context.getString(R.string.network_request_error));
        }

        @Override
        public final void onComplete() {

        }
    }
}
