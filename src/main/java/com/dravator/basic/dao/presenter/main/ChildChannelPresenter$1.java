package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.utils.ChannelUtil;
import com.dravator.basic.dao.wrapper.main.ChildChannelWrapper;

/**
 * Forwards the loaded channel list to the view. The result is dropped if the view is already null.
 */
class ChildChannelPresenter$1
        implements ChannelUtil.OnChannelLoadedListener {
    public final ChildChannelPresenter presenter;

    public ChildChannelPresenter$1(ChildChannelPresenter presenter) {
        this.presenter = presenter;
    }

    public void onChannelLoaded(ChannelListResult result) {
        if (this.presenter.view != null) {
            ((ChildChannelWrapper.View) this.presenter.view).handleChannelListByCode(result);
        }
    }
}
