/*
 * Supplies one news fragment per substation channel and uses the channel names as tab titles. Each
 * page is created through the ARouter route for the news fragment and receives a reduced copy of
 * its channel.
 */
package com.dravator.basic.main.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.widget.FragmentNoStatePagerAdapter;
import com.dravator.basic.dao.model.response.ChannelBean;

import java.util.ArrayList;

public class SubstationTabAdapter extends FragmentNoStatePagerAdapter {

    public final ArrayList<ChannelBean> channels;

    public SubstationTabAdapter(FragmentManager fm, ArrayList<ChannelBean> channels) {
        super(fm, 0);
        this.channels = channels;
    }

    @Override
    public final Fragment getItem(int position) {
        // Only id and jsonPath are copied into a new bean, with content type set to 1. That copy
        // goes into the bundle under "channel", so no other fields of the source channel are
        // passed on.
        ChannelBean channelBean = channels.get(position);
        Bundle bundle = new Bundle();
        ChannelBean bean = new ChannelBean();
        bean.setId(channelBean.getId());
        bean.setJsonPath(channelBean.getJsonPath());
        bean.setContentType(1);
        bundle.putParcelable("channel", bean);
        return (Fragment) ARouter.getInstance().build("/news/fragment/NewsFragment").with(bundle).navigation();
    }

    @Override
    public final int getCount() {
        // A null channel list gives zero pages.
        return channels != null ? channels.size() : 0;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return channels.get(position).getName();
    }
}
