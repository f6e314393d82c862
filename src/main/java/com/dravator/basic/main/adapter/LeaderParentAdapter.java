/*
 * Builds one pager page per LeaderChannelBean in items: a channel with children becomes a nested
 * LeaderParentFragment over those children, and any other channel becomes a LeaderListFragment for
 * its id parsed as an int. The page count is the size of the list passed in, which the adapter
 * holds directly rather than copying.
 */
package com.dravator.basic.main.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dravator.basic.common.widget.FragmentNoStatePagerAdapter;
import com.dravator.basic.dao.model.response.main.LeaderChannelBean;
import com.dravator.basic.main.fragment.LeaderListFragment;
import com.dravator.basic.main.fragment.LeaderParentFragment;

import java.util.List;

public class LeaderParentAdapter extends FragmentNoStatePagerAdapter {
    public final List<LeaderChannelBean> items;

    public LeaderParentAdapter(FragmentManager fm, List<LeaderChannelBean> items) {
        super(fm, 0);
        this.items = items;
    }

    @Override
    public Fragment getItem(int position) {
        LeaderChannelBean channelBean = items.get(position);
        if (channelBean.hasChildren()) {
            return LeaderParentFragment.getInstance(channelBean.getChildren());
        }
        // A null or non-numeric id is caught below and leaves 0, so the list fragment still opens,
        // with id 0.
        int id = 0;
        try {
            id = Integer.parseInt(items.get(position).getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return LeaderListFragment.getInstance(id);
    }

    @Override
    public int getCount() {
        return items.size();
    }
}
