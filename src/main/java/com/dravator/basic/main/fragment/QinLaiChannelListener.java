/*
 * Joins two callbacks onto one fragment: a loaded channel list is handed to bindChannels, and the
 * end of the countdown ring triggers finishCountdown. Nothing is checked here, so a null result
 * reaches bindChannels as it is.
 */
package com.dravator.basic.main.fragment;

import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.utils.ChannelUtil;
import com.dravator.basic.main.widget.CountdownRing;

/**
 * 频道加载回调与倒计时结束回调合并实现。
 */
public final class QinLaiChannelListener implements ChannelUtil.OnChannelLoadedListener, CountdownRing.OnCountdownFinishListener {

    public final QinLaiNavigationFragment fragment;

    public QinLaiChannelListener(QinLaiNavigationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChannelLoaded(ChannelListResult result) {
        fragment.bindChannels(result);
    }

    @Override
    public void onFinish() {
        fragment.finishCountdown();
    }
}
