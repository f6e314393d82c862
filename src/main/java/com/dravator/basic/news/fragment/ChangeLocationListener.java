package com.dravator.basic.news.fragment;

import com.dravator.basic.dao.model.events.ChangeChannel;
import com.dravator.basic.dao.model.response.ChannelBean;

import org.greenrobot.eventbus.EventBus;

/**
 * Accepting the location prompt switches the district list to the located channel.
 */
public final class ChangeLocationListener implements Runnable {
    public final ChannelBean channelBean;

    public ChangeLocationListener(ChannelBean channelBean) {
        this.channelBean = channelBean;
    }

    @Override
    public void run() {
        EventBus.getDefault().post(new ChangeChannel(channelBean));
    }
}
