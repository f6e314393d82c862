/*
 * Loads the leader home channel list and passes it to the view. requestFirstLeaderChannel calls
 * getLeaderHomeJson on the io scheduler, delivers on the main thread and binds the stream to the
 * view through RxUtils.bindToView. It then subscribes FirstLeaderChannelObserver, which forwards
 * the whole result, or on error a localized message.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.R;
import com.dravator.basic.dao.model.response.main.LeaderChannelListResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.services.MainService;
import com.dravator.basic.dao.utils.RxUtils;
import com.dravator.basic.dao.wrapper.main.LeaderHomeWrapper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * description 领导人主页presenter
 */
public class LeaderHomePresenter extends BasePresenter<LeaderHomeWrapper.View> implements LeaderHomeWrapper.Presenter {
    /**
     * constructor
     *
     * @param context context
     * @param view    view
     */
    public LeaderHomePresenter(Context context, LeaderHomeWrapper.View view) {
        super(context, view);
    }

    /**
     * Errors reported through the presenter end here. Failures of requestFirstLeaderChannel reach
     * the view through FirstLeaderChannelObserver instead.
     */
    @Override
    public void handleError(boolean isMyUrl, String url, int code, String msg) {
    }


    public void requestFirstLeaderChannel() {
        // A new MainService proxy is created on each call from the shared RetrofitManager
        // instance's retrofit.
        Observable<LeaderChannelListResult> observable = RetrofitManager.getInstance().retrofit.create(MainService.class).getLeaderHomeJson();
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(view))
                .subscribe(new FirstLeaderChannelObserver(this));
    }

    /**
     * Holds the presenter so that its view and context are read at callback time.
     */
    static class FirstLeaderChannelObserver implements Observer<LeaderChannelListResult> {
        public final LeaderHomePresenter presenter;

        public FirstLeaderChannelObserver(final LeaderHomePresenter presenter) {
            this.presenter = presenter;
        }

        /**
         * onSubscribe
         *
         * @param d Disposable
         */
        @Override
        public void onSubscribe(Disposable d) {

        }

        /**
         * onNext
         *
         * @param result result
         */
        @Override
        public void onNext(LeaderChannelListResult result) {
            // The result is passed on as it is, empty list included; no success or null check
            // happens here.
            this.presenter.view.handleFirstLeaderChannel(result);

        }

        /**
         * onError
         *
         * @param e e
         */
        @Override
        public void onError(Throwable e) {
            // Errors carry isMyUrl false, a null url and code 0, with text from the
            // network_request_error string resource, so the throwable's own message is not shown.
            this.presenter.view.handleError(false, null, 0, this.presenter.context.getString(R.string.network_request_error));
        }

        /**
         * onComplete
         */
        @Override
        public void onComplete() {

        }
    }
}
