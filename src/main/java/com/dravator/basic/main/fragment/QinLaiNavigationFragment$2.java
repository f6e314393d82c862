package com.dravator.basic.main.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dravator.basic.dao.model.response.ChannelBean;

/**
 * Grid item click. The adapter holds ChannelBean items set in bindChannels, so the cast matches.
 */
class QinLaiNavigationFragment$2 implements OnItemClickListener {

    public final QinLaiNavigationFragment fragment;

    public QinLaiNavigationFragment$2(QinLaiNavigationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ChannelBean channel = (ChannelBean) adapter.getItem(position);
        // Goes through navigateToChannel so the countdown ends before the channel opens.
        QinLaiNavigationFragment.navigateToChannel(fragment, channel);
    }
}
