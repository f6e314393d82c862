/*
 * Supplies fragments for a live-channel detail pager, choosing each page's fragment by its tab
 * title. getItemPosition returns POSITION_NONE, so notifyDataSetChanged destroys and recreates
 * every page, and new titles or a new liveBean take effect. tabTitles and liveBean must be set
 * before the pager first queries the adapter, because getCount and getItem read them directly.
 */
package com.dravator.basic.rft.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.dravator.basic.core.RouteNavigator;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.rft.fragment.EPGFragment;
import com.dravator.basic.rft.fragment.RftVodListFragment;

import java.util.ArrayList;

public class SafeRefreshFragmentPagerAdapter extends FragmentStatePagerAdapter {

    public ArrayList tabTitles;
    public String channelId;
    public String programId;
    public int rftType;
    //给EPG页面传的关数据源
    public RTFLiveBean liveBean;

    public interface IdentifiableFragment {
    }

    public SafeRefreshFragmentPagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @Override
    public final int getItemPosition(@NonNull Object object) {
        // Every existing page is rebuilt on a data change, including fragments whose content has
        // not changed.
        return PagerAdapter.POSITION_NONE;
    }


    @Override
    public final int getCount() {
        return tabTitles.size();
    }

    @Override
    public final Fragment getItem(int position) {
        // Titles are matched against fixed strings. An unmatched title falls through to the VOD
        // list, the same fragment as the 精彩节目 tab.
        if (tabTitles.get(position).equals("节目单")) {
            return EPGFragment.newInstance(liveBean.isOpenRecord(), liveBean.getId(), liveBean.getIsBroadcastImg(),rftType);
        } else if (tabTitles.get(position).equals("精彩节目")) {
            return RftVodListFragment.newInstance(liveBean.getId(),rftType);
        } else if (tabTitles.get(position).equals("聊天室")){
            // The chat page is built through the router by path. Channel id, program id, type and
            // the whole liveBean travel in the bundle under these keys, and the result is cast to
            // Fragment.
            Bundle bundle = new Bundle();
            bundle.putString("channelId",channelId);
            bundle.putString("programId",programId);
            bundle.putInt("RTFType",rftType);
            bundle.putParcelable("rtfLiveBean",liveBean);
            return (Fragment) RouteNavigator.navigate("/rft/RftChatFragment",bundle);
        } else {
            return RftVodListFragment.newInstance(liveBean.getId(),rftType);
        }
    }

}
