/*
 * Serves as both a list item click listener and a channel load callback, and forwards each event
 * to a static handler on one of several fragments. The two untyped fields carry the fragment and
 * adapter that the handler needs. Which slot holds which type depends on the type code, so the
 * constructor arguments must match the code the creator picks or the casts throw
 * ClassCastException.
 */
package com.dravator.basic.main.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dravator.basic.core.adapter.EerDuoSiMiddleNavigationAdapter;
import com.dravator.basic.core.adapter.SGYMiddleNavigationAdapter;
import com.dravator.basic.core.adapter.WZServiceAdapter;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.utils.ChannelUtil;
import com.dravator.basic.main.adapter.DQHomeMidNavAdapter;
import com.dravator.basic.main.adapter.SideChildChannelAdapter;

public final class ChannelNavClickListener implements OnItemClickListener, ChannelUtil.OnChannelLoadedListener {
    /**
     * Only 0, 2 and 3 have their own branches; 1 and any other value fall to the multi-service
     * handler of MainZWFragment.
     */
    public final int type;
    /**
     * For code 0 and the channel callback this is the fragment; for 2, 3 and the default it is the
     * adapter, with the fragment in second.
     */
    public final Object first;
    public final Object second;

    public ChannelNavClickListener(int i, Object obj, Object obj2) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        switch (this.type) {
            case 0:
                ChildChannelFragment.onSideNavItemClick((ChildChannelFragment) this.first, (SideChildChannelAdapter) this.second, baseQuickAdapter, view, i);
                return;
            case 2:
                MainJXXWFragment.onOtherNavItemClick((EerDuoSiMiddleNavigationAdapter) this.first, (MainJXXWFragment) this.second, baseQuickAdapter, view, i);
                return;
            case 3:
                MainZWFragment.onMiddleNavItemClick((SGYMiddleNavigationAdapter) this.first, (MainZWFragment) this.second, baseQuickAdapter, view, i);
                return;
            default:
                MainZWFragment.onMultiServiceItemClick((WZServiceAdapter) this.first, (MainZWFragment) this.second, baseQuickAdapter, view, i);
                return;
        }
    }

    @Override
    public void onChannelLoaded(ChannelListResult channelListResult) {
        // The load callback ignores type and always casts second to DQHomeMidNavAdapter and first
        // to MainDeQingFragment, so an instance used this way must be built with that pair.
        DQHomeMidNavAdapter adapter = (DQHomeMidNavAdapter) this.second;
        MainDeQingFragment.onChannelsLoaded((MainDeQingFragment) this.first, adapter, channelListResult);
    }
}
