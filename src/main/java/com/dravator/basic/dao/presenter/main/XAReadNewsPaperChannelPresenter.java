/*
 * Loads newspaper period data and hands each result to the view. Both loaders build a PaperService
 * request with Retrofit from the params map, run it on the io scheduler, deliver it on the Android
 * main thread and compose it with RxUtils.bindToView(view). Each forwards the single result to the
 * matching view handler, and on failure calls the same handler with null, so the view must accept
 * null as the error signal. Errors reported through handleError reach the view unchanged.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.params.paper.PaperPeriodParams;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.response.paper.PaperLastPeriodResult;
import com.dravator.basic.dao.model.response.paper.PaperPeriodResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.services.PaperService;
import com.dravator.basic.dao.utils.RxUtils;
import com.dravator.basic.dao.wrapper.main.XAReadNewsPaperChannelWrapper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class XAReadNewsPaperChannelPresenter extends BasePresenter<XAReadNewsPaperChannelWrapper.View>
        implements XAReadNewsPaperChannelWrapper.Presenter {


    public XAReadNewsPaperChannelPresenter(Context context, XAReadNewsPaperChannelWrapper.View view) {
        super(context, view);
    }

    @Override
    public void loadPaperPeriod(final PaperPeriodParams params) {
        // Requests the period details; the result, or null on error, goes to handlePaperDetail.
        RetrofitManager.getInstance().retrofit.create(PaperService.class)
                .requestObPaperPeriod2(params.getMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.<PaperPeriodResult>bindToView(view))
                .subscribe(new Observer<PaperPeriodResult>() {
                    @Override
                    public void onSubscribe(Disposable arg0) {
                    }

                    @Override
                    public void onNext(PaperPeriodResult result) {
                        view.handlePaperDetail(result);
                        //展示数据

                    }

                    // No error detail reaches the view, only the null result.
                    @Override
                    public void onError(Throwable arg0) {
                        //数据请求失败
                        view.handlePaperDetail(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loadPaperCommon(final CommonParams params) {
        // Requests the latest period for the given common params; the result, or null on error,
        // goes to handlePaperLastPeriod.
        RetrofitManager.getInstance().retrofit.create(PaperService.class)
                .requestObPaperLastPeriod(params.getMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.<PaperLastPeriodResult>bindToView(view))
                .subscribe(new Observer<PaperLastPeriodResult>() {
                    @Override
                    public void onSubscribe(Disposable arg0) {
                    }

                    @Override
                    public void onNext(PaperLastPeriodResult result) {
                        view.handlePaperLastPeriod(result);
                        //展示数据

                    }

                    @Override
                    public void onError(Throwable arg0) {
                        //数据请求失败
                        view.handlePaperLastPeriod(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Passes the retry flag, tag, error code and message straight through, leaving the view to
     * decide how to show them.
     */
    @Override
    public void handleError(boolean isRetry, String tag, int errorCode, String msg) {
        view.handleError(isRetry, tag, errorCode, msg);
    }


}
