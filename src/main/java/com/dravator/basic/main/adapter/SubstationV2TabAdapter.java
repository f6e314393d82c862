/*
 * Builds one SubstationListFragment per channel. Each fragment receives the channel alias as
 * "channelCode", and the channel name is used as the page title.
 */
package com.dravator.basic.main.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.fragment.SubstationListFragment;

import java.util.ArrayList;

public class SubstationV2TabAdapter extends FragmentPagerAdapter {

    /**
     * The list starts empty, and pages exist only for channels added to it. Because the count is
     * read from this list, the pager must be notified after it changes.
     */
    public final ArrayList<ChannelBean> channels;

    public SubstationV2TabAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, 0);
        channels = new ArrayList<>();
    }

    @Override
    public final Fragment getItem(int position) {
        ChannelBean channelBean = channels.get(position);
        String startAlias = channelBean.getAlias();
        Bundle bundle = new Bundle();
        bundle.putString("channelCode", startAlias);
        // A new fragment is made on each call. FragmentPagerAdapter calls getItem only when no
        // fragment is already attached for that position.
        Fragment finalFragment = new SubstationListFragment();
        finalFragment.setArguments(bundle);
        return finalFragment;
    }

    @Override
    public final int getCount() {
        return channels.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return channels.get(position).getName();
    }
}
