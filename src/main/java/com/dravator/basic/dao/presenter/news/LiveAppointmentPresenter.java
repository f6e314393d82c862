/*
 * Drives a live-appointment screen. It builds request parameters, calls NewsService through the
 * shared RetrofitManager, and delivers each result to the view on the Android main thread through
 * one of four static observer classes. Every chain is composed with RxUtils.bindUntilDestroy using
 * the view and the fragment held here. Booking and cancelling carry the list position so the view
 * can update the matching row. Of the list requests, one fetches a single list and the other zips
 * three state lists into one NewsLiveMergeData. Most errors are only printed; only the single-list
 * path tells the view, by passing null.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.core.holder.RequestCallbackDispatcher;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.model.params.live.DoAdvanceParams;
import com.dravator.basic.dao.model.params.live.LiveListParam;
import com.dravator.basic.dao.model.response.live.DoAdvanceResult;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.presenter.main.ResultTransformer;
import com.dravator.basic.dao.services.NewsService;
import com.dravator.basic.dao.utils.RxUtils;
import com.dravator.basic.dao.wrapper.news.LiveAppointWrapper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class LiveAppointmentPresenter extends BasePresenter<LiveAppointWrapper.View> implements LiveAppointWrapper.Presenter{

    /**
     * Lifecycle owner passed to RxUtils.bindUntilDestroy in every request chain, together with the
     * view.
     */
    public final Fragment fragment;

    public LiveAppointmentPresenter(Context mContext, LiveAppointWrapper.View view, Fragment fragment) {
        super(mContext, view);
        this.fragment = fragment;
    }

    /**
     * Left empty, so failures reported through this base-class hook are dropped; the Rx requests
     * in this class handle their errors in their own observers instead.
     */
    @Override
    public void handleError(boolean isShowErrorToast, String logicName, int errorCode, String msg) {

    }

    /**
     * Sends one page request for the given state, and current picks the endpoint: 2 asks for the
     * general list by state, any other value asks for the user's own appointment list, both with
     * the same parameters. ResultTransformer(6) maps the raw ResponseBody to NewsContentResult
     * before the switch to the main thread.
     */
    @Override
    public void requestLiveAppoint(int pageNum, int pageSize, int state, int current) {
        LiveListParam newsParam = new LiveListParam();
        newsParam.setPageNum(pageNum);
        newsParam.setPageSize(pageSize);
        newsParam.setState(state);
        Observable<ResponseBody> liveListByState;
        if (current == 2) {
            liveListByState = RetrofitManager.getInstance().retrofit.create(NewsService.class).getLiveListByState(newsParam.getMapNotNull());
        } else {
            liveListByState = RetrofitManager.getInstance().retrofit.create(NewsService.class).getMyAdvanceList(newsParam.getMapNotNull());
        }
        // With several subscribeOn calls RxJava applies the one nearest the source, so the request
        // runs on Schedulers.io(). The last observeOn puts LiveListObserver on the UI thread.
        liveListByState.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new ResultTransformer(6))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.<NewsContentResult>bindUntilDestroy(view, fragment))
                .subscribe(new LiveListObserver(this));
    }

    /**
     * Sends a cancel request with the cached user id. It is bound to the fragment, so the
     * callback does not fire after destroy.
     */
    @Override
    public void requestAppointStatus(int position, String liveId) {
        // The user id is read from UserCache at each call rather than kept by the presenter.
        DoAdvanceParams doAdvanceParams = new DoAdvanceParams();
        doAdvanceParams.setLiveId(liveId);
        doAdvanceParams.setUserId(UserCache.getInstance().getUserId());
        RetrofitManager.getInstance().retrofit
                .create(NewsService.class)
                .cancelAdvanceRx(doAdvanceParams.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindUntilDestroy(view, fragment))
                .subscribe(new CancelAdvanceObserver(this, position));
    }

    /**
     * This method fetches the lists for states 1, 2 and 3 and joins them with Observable.zip,
     * where RequestCallbackDispatcher(13) acts as the zipper that builds the NewsLiveMergeData.
     * zip emits only after every source has emitted, so a state that yields nothing means no
     * merged result reaches the view.
     */
    @Override
    public void requestCancelAppoint(int pageNum) {
        // Merges the lists of states 1, 2 and 3 into one result
        Observable<NewsLiveMergeData> zip = Observable.zip(fetchLiveListByState(1, pageNum, 60),
                fetchLiveListByState(2, pageNum, pageSize),
                fetchLiveListByState(3, pageNum, pageSize),
                new RequestCallbackDispatcher(13));
        // LiveMergeObserver only prints errors, so a failed merge leaves the view unchanged.
        zip.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.<NewsLiveMergeData>bindUntilDestroy(view, fragment))
                .subscribe(new LiveMergeObserver(this));
    }

    /**
     * Static helper that builds one state-filtered page request, returned as a raw Observable so
     * it can feed the zip above. RequestCallbackDispatcher(14) maps each response. On error,
     * onErrorResumeNext switches to the observable that RequestCallbackDispatcher(15) supplies, so
     * the error is not passed straight on to zip.
     */
    public static Observable fetchLiveListByState(int state, int pageNum, int pageSize){
        LiveListParam listParam = new LiveListParam();
        listParam.setPageNum(pageNum);
        listParam.setPageSize(pageSize);
        listParam.setState(state);
        return RetrofitManager.getInstance().retrofit.create(NewsService.class).getLiveListByState(listParam.getMapNotNull())
                .map(new RequestCallbackDispatcher(14))
                .onErrorResumeNext(new RequestCallbackDispatcher(15));
    }

    /**
     * Books the live for the cached user through doAdvanceRx, and hands position to
     * DoAdvanceObserver so the view can update that row.
     */
    @Override
    public void requestAppointUpdate(int position, String liveId) {
        DoAdvanceParams doAdvanceParams = new DoAdvanceParams();
        doAdvanceParams.setLiveId(liveId);
        doAdvanceParams.setUserId(UserCache.getInstance().getUserId());
        RetrofitManager.getInstance().retrofit
                .create(NewsService.class)
                .doAdvanceRx(doAdvanceParams.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.<DoAdvanceResult>bindUntilDestroy(view, fragment))
                .subscribe(new DoAdvanceObserver(this, position));
    }


    /**
     * Passes the mapped list to the view. On error it sends null instead, so handleLiveResult must
     * accept null as the failure signal.
     */
    static class LiveListObserver implements Observer<NewsContentResult> {
        public final LiveAppointmentPresenter presenter;

        public LiveListObserver(LiveAppointmentPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(NewsContentResult newsContentResult) {
            presenter.view.handleLiveResult(newsContentResult);
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            presenter.view.handleLiveResult(null);
        }

        @Override
        public void onComplete() {
        }
    }

    static class DoAdvanceObserver implements Observer<DoAdvanceResult> {
        public final LiveAppointmentPresenter presenter;
        public final int position;

        public DoAdvanceObserver(LiveAppointmentPresenter presenter, int position) {
            this.presenter = presenter;
            this.position = position;
        }

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(DoAdvanceResult doAdvanceResult) {
            // Only a result with status 200 reaches the view. Any other status, like any error,
            // leaves the view untouched, and the error is only printed.
            if (doAdvanceResult.status == 200) {
                presenter.view.handleDoAdvance(position);
            }
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onComplete() {
        }
    }

    static class CancelAdvanceObserver implements Observer<DoAdvanceResult> {
        public final LiveAppointmentPresenter presenter;
        public final int position;

        public CancelAdvanceObserver(LiveAppointmentPresenter presenter, int position) {
            this.presenter = presenter;
            this.position = position;
        }

        @Override
        public void onSubscribe(Disposable d) {

        }

        /**
         * No status check here, unlike DoAdvanceObserver: any emitted result is reported to the
         * view as a cancel for position.
         */
        @Override
        public void onNext(DoAdvanceResult doAdvanceResult) {
            presenter.view.handleCancelAdvance(position);
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onComplete() {
        }
    }

    /**
     * Hands the merged three-state data to the view; errors are only printed.
     */
    static class LiveMergeObserver implements Observer<NewsLiveMergeData> {
        public final LiveAppointmentPresenter presenter;

        public LiveMergeObserver(LiveAppointmentPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(NewsLiveMergeData newsLiveMergeData) {
            presenter.view.handleLiveMergeResult(newsLiveMergeData);
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onComplete() {
        }
    }
}
