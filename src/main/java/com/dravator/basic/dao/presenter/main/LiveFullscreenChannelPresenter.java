package com.dravator.basic.dao.presenter.main;

import android.content.Context;

import com.dravator.basic.dao.model.params.main.ChannelLiveListparams;
import com.dravator.basic.dao.newlive.NewLivePlatformRetrofitManager;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.services.MainService;
import com.dravator.basic.dao.utils.RxUtils;
import com.dravator.basic.dao.wrapper.main.LiveFullscreenChannelWrapper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LiveFullscreenChannelPresenter extends BasePresenter<LiveFullscreenChannelWrapper.View> implements LiveFullscreenChannelWrapper.Presenter {

    /**
     * constructor
     *
     * @param context context
     * @param view    view
     */
    public LiveFullscreenChannelPresenter(Context context, LiveFullscreenChannelWrapper.View view) {
        super(context, view);
    }

    /**
     * Errors are forwarded to the view unchanged.
     */
    @Override
    public void handleError(boolean isMyUrl, String url, int code, String msg) {
        view.handleError(isMyUrl, url, code, msg);
    }

    /**
     * On success the view gets handleChannelListById. On failure it gets handleChannelList(null)
     * rather than handleError.
     */
    @Override
    public void getLiveChannelList(ChannelLiveListparams channelLiveListparams) {
        // Uses NewLivePlatformRetrofitManager rather than RetrofitManager, so this call goes
        // through the live platform's retrofit instance.
        NewLivePlatformRetrofitManager.getInstance().retrofit.create(MainService.class)
                .requestColumnLiveList(channelLiveListparams.getMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(view))
                .subscribe(new LiveFullscreenChannelPresenter$2(this));
    }
}
