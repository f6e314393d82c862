/*
 * Binds one GnhQuXianFragment and one ChannelBean so that two unrelated callbacks, a channel-list
 * load and a shortcut popup click, both route to static handlers on that fragment with the same
 * channel; no state is kept beyond the two final fields.
 */
package com.dravator.basic.main.fragment;

import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.utils.ChannelUtil;
import com.dravator.basic.main.widget.CreateShortcutPopup;

public final class ChannelLoadListener implements ChannelUtil.OnChannelLoadedListener, CreateShortcutPopup.OnClickListener {
    public final GnhQuXianFragment fragment;
    public final ChannelBean channelBean;

    public ChannelLoadListener(GnhQuXianFragment f, ChannelBean channelBean) {
        this.fragment = f;
        this.channelBean = channelBean;
    }

    @Override
    public void onClick() {
        GnhQuXianFragment.createShortcutForBean(this.fragment, this.channelBean);
    }

    @Override
    public void onChannelLoaded(ChannelListResult channelListResult) {
        // The captured bean travels with the loaded result, so the handler gets the channel this
        // listener was created for.
        GnhQuXianFragment.handleChildListResult(this.fragment, this.channelBean, channelListResult);
    }
}
