package com.dravator.basic.dao.presenter.main;

import android.content.Context;

import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.ChannelUtil;
import com.dravator.basic.dao.wrapper.news.SelectLocationActivityWrapper;

public class SelectLocationActivityPresenter extends BasePresenter<SelectLocationActivityWrapper.View> implements SelectLocationActivityWrapper.Presenter {
    public SelectLocationActivityPresenter(Context context, SelectLocationActivityWrapper.View view) {
        super(context, view);
    }

    /**
     * Loading is left to ChannelUtil. The result comes back through the listener, not through
     * onSuccess.
     */
    @Override
    public final void loadLocationChannelList(ChannelListParams params) {
        ChannelUtil.loadChannelList(context, params, new SelectLocationActivityPresenter$1(this));
    }

    @Override
    public final void handleError(boolean isNetError, String url, int errorCode, String msg) {
        // Errors are passed to the view unchanged.
        view.handleError(isNetError, url, errorCode, msg);
    }
}
