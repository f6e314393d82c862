/*
 * Supplies ViewPager2 pages for the one radio channel held in liveBean. Site variants 51, 42 and
 * 41 get a single programme-guide page. Other sites get three pages: the guide, an on-demand list,
 * and a chat fragment obtained through RouteNavigator with the channel passed in a Bundle. While
 * no channel is set, every position shows a placeholder fragment.
 */
package com.dravator.basic.rft.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.gson.Gson;
import com.dravator.basic.core.RouteNavigator;
import com.dravator.basic.core.base.BaseFragmentKt;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.core.widget.TestFragment;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.dao.utils.SiteUtil;
import com.dravator.basic.rft.fragment.EPGFragment;
import com.dravator.basic.rft.fragment.RftVodListFragment;

public class ListenerRadioPageAdapter extends FragmentStateAdapter {

    public RTFLiveBean liveBean;

    public ListenerRadioPageAdapter(@NonNull BaseFragmentKt fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public final Fragment createFragment(int position) {
        if (liveBean == null) {
            return TestFragment.newInstance("暂无内容", null);
        }
        if (SiteUtil.isSiteVariant51() || SiteUtil.isSiteVariant42() || SiteUtil.isSiteVariant41()) {
            // 直播、节目表页
            return EPGFragment.newInstance(liveBean.isOpenRecord(), liveBean.getId(), liveBean.getIsBroadcastImg(), 2);
        }
        // Positions 0 and 1 are handled here. Any other position, which given getItemCount can
        // only be 2, falls through to the chat route below.
        if (position == 0) {
            // 直播、节目表页
            return EPGFragment.newInstance(liveBean.isOpenRecord(), liveBean.getId(), liveBean.getIsBroadcastImg(), 2);
        } else if (position == 1) {
            // 点播页
            return RftVodListFragment.newInstance(liveBean.getId(), 2);
        }
        Bundle bundle = new Bundle();
        bundle.putString("channelId", liveBean.getId());
        // RTFType 2 matches the type passed to the other two pages.
        bundle.putInt("RTFType", 2);
        bundle.putBoolean("IS_POLLING", true);
        bundle.putParcelable("rtfLiveBean", liveBean);
        Gson gson = ARouterUtils.gson;
        return (Fragment) RouteNavigator.navigate("/rft/RftChatFragment", bundle);
    }

    @Override
    public final int getItemCount() {
        return SiteUtil.isSiteVariant51() || SiteUtil.isSiteVariant42() || SiteUtil.isSiteVariant41()  ? 1 : 3;
    }

    @Override
    public final long getItemId(int position) {
        if (liveBean == null) {
            return position;
        }
        // Ids combine the channel id's hash with the position; for example, a hash of 1000 gives
        // ids 1000, 1001 and 1002. After a new liveBean is set and the adapter is notified, the
        // old channel's ids fail containsItem and their fragments are removed. Without a channel,
        // the ids are simply 0 up to count minus 1.
        return liveBean.getId().hashCode() + position;
    }

    @Override
    public final boolean containsItem(long itemId) {
        // Must accept exactly the ids that getItemId hands out.
        for (int i = 0; i < getItemCount(); i++) {
            if (getItemId(i) == itemId) {
                return true;
            }
        }
        return false;
    }

}
