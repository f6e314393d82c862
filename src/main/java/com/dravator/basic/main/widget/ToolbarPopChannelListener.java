package com.dravator.basic.main.widget;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.utils.ChannelUtil;
import com.dravator.basic.main.R;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * Fills the toolbar popup with loaded channels and opens a tapped channel.
 */
public final class ToolbarPopChannelListener implements ChannelUtil.OnChannelLoadedListener, OnItemClickListener {
    public final CommonHomeToolbarPop pop;

    public ToolbarPopChannelListener(final CommonHomeToolbarPop pop) {
        this.pop = pop;
    }

    @Override
    public void onChannelLoaded(final ChannelListResult channelListResult) {
        final CommonHomeToolbarPop pop = this.pop;
        // A null result changes nothing. A null or empty list dismisses the popup instead of filling the
        // adapter.
        if (channelListResult != null) {
            final List<ChannelBean> list = channelListResult.getList();
            if (list == null || list.size() <= 0) {
                pop.dismiss();
                return;
            }
            // The background is set only when there are channels to show.
            pop.containerLayout.setBackgroundResource(R.drawable.shape_nth_toolbar_bg);
            pop.adapter.setList(list);
        }
    }

    @Override
    public void onItemClick(final BaseQuickAdapter baseQuickAdapter, final View view, final int n) {
        final BasePopupWindow basePopupWindow = this.pop;
        // n must be a valid adapter position. The popup is dismissed after the channel opens.
        ARouterUtils.openChannel(basePopupWindow.getContext(), (ChannelBean)baseQuickAdapter.getItem(n));
        basePopupWindow.dismiss();
    }
}
