/*
 * Loads the channel list for a location picker through ChannelUtil and passes the loaded result to
 * the view. The nested listener receives ChannelUtil's callback and checks that the presenter's
 * view is still set before calling it. Errors reported to this presenter go to the view unchanged.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;

import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.utils.ChannelUtil;
import com.dravator.basic.dao.wrapper.news.SelectLocationActivityWrapper;

public class SelectLocationActivityPresenter extends BasePresenter<SelectLocationActivityWrapper.View> implements SelectLocationActivityWrapper.Presenter {
    public SelectLocationActivityPresenter(Context context, SelectLocationActivityWrapper.View view) {
        super(context, view);
    }

    @Override
    public final void loadLocationChannelList(ChannelListParams params) {
        // The listener keeps a reference to this presenter and reads its view only when the
        // callback arrives, not when the load starts.
        ChannelUtil.loadChannelList(context, params, new LocationChannelListener(this));
    }

    @Override
    public final void handleError(boolean isNetError, String url, int errorCode, String msg) {
        view.handleError(isNetError, url, errorCode, msg);
    }

    static class LocationChannelListener implements ChannelUtil.OnChannelLoadedListener {
        public final SelectLocationActivityPresenter presenter;

        public LocationChannelListener(SelectLocationActivityPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public final void onChannelLoaded(ChannelListResult result) {
            // If view is null when the load finishes, the result is dropped.
            if (null != presenter.view) {
                presenter.view.handleChannelListByCode(result);
            }
        }
    }
}
