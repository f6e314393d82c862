package com.dravator.basic.dao.presenter.main;

import android.content.Context;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.response.main.LeaderChannelListResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.services.MainService;
import com.dravator.basic.dao.utils.RxUtils;
import com.dravator.basic.dao.wrapper.main.LeaderHomeWrapper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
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
     * the view through LeaderHomePresenter$1 instead.
     */
    @Override
    public void handleError(boolean isMyUrl, String url, int code, String msg) {
    }


    /**
     * Loads the leader home channels on the io scheduler and hands them to the view on the main
     * thread, composed with RxUtils.bindToView.
     */
    public void requestFirstLeaderChannel() {
        Observable<LeaderChannelListResult> observable = RetrofitManager.getInstance().retrofit.create(MainService.class).getLeaderHomeJson();
        // The whole result goes to the view unchecked. LeaderListPresenter runs the same request
        // but keeps only the first channel's id.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(view))
                .subscribe(new LeaderHomePresenter$1(this));
    }
}
