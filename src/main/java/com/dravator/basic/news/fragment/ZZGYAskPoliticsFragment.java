/*
 * Adds a four-column grid of child channels just before the below-banner list once the channel
 * list arrives. handleChannelListByCode stores the children in childChannelList, builds the grid
 * only on its first call and refreshes the grid's data on every call. It then lets the base class
 * update the empty layout.
 */
package com.dravator.basic.news.fragment;

import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.news.adapter.ZZGYAskPoliticsMidNavAdapter;

/**
 * The ask-politics channel (alias zzgy_askgovernment): the channel's news under its banner, with its child channels
 * as a middle navigation grid of their pictures (ZZGYAskPoliticsMidNavAdapter); a cell opens its channel.
 */
@Route(path = "/news/fragment/ZZGYAskPoliticsFragment")
public class ZZGYAskPoliticsFragment extends NewsFragment {
    public RecyclerView midNav;
    public ZZGYAskPoliticsMidNavAdapter midNavAdapter;

    @Override
    public void handleChannelListByCode(ChannelListResult channelListResult) {
        // A null result clears the children, which also empties the grid.
        childChannelList = channelListResult == null ? null : channelListResult.getList();
        // The grid is created once; later results only reset its list, so repeated calls insert no
        // extra views.
        if (midNav == null) {
            midNav = new RecyclerView(context);
            midNav.setLayoutManager(new GridLayoutManager(context, 4));
            midNavAdapter = new ZZGYAskPoliticsMidNavAdapter();
            midNavAdapter.setOnItemClickListener((adapter, view, position) -> ARouterUtils.openChannel(context, (ChannelBean) adapter.getItem(position)));
            midNav.setAdapter(midNavAdapter);
            ViewGroup parent = (ViewGroup) rvBelowBanner.getParent();
            // Adding at rvBelowBanner's index places the grid immediately before that list in the
            // same parent.
            parent.addView(midNav, parent.indexOfChild(rvBelowBanner));
        }
        midNavAdapter.setList(childChannelList);
        handleEmptyLayout();
    }
}
