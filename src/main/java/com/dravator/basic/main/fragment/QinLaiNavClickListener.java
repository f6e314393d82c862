/*
 * Opens a channel from QinLaiNavigationFragment when its view is clicked; the channel is fixed
 * when the listener is built.
 */
package com.dravator.basic.main.fragment;

import android.view.View;

import com.dravator.basic.dao.model.response.ChannelBean;

public final class QinLaiNavClickListener implements View.OnClickListener {
    /**
     * 0 routes to openChannel, and every other value routes to openBannerChannel with the same
     * bean.
     */
    public final int type;
    public final ChannelBean channelBean;
    public final QinLaiNavigationFragment fragment;

    public QinLaiNavClickListener(QinLaiNavigationFragment qinLaiNavigationFragment, ChannelBean channelBean, int i) {
        this.type = i;
        this.fragment = qinLaiNavigationFragment;
        this.channelBean = channelBean;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.fragment.openChannel(this.channelBean);
                return;
            default:
                this.fragment.openBannerChannel(this.channelBean);
                return;
        }
    }
}
