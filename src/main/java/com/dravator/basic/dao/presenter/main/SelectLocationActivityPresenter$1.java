package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.utils.ChannelUtil;
import com.dravator.basic.dao.wrapper.news.SelectLocationActivityWrapper;

class SelectLocationActivityPresenter$1 implements ChannelUtil.OnChannelLoadedListener {
    public final SelectLocationActivityPresenter presenter;

    public SelectLocationActivityPresenter$1(SelectLocationActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onChannelLoaded(ChannelListResult result) {
        // If the view is null when the channels arrive, the result is dropped.
        if (null != presenter.view) {
            ((SelectLocationActivityWrapper.View) presenter.view).handleChannelListByCode(result);
        }
    }
}
