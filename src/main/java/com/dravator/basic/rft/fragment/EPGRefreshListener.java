package com.dravator.basic.rft.fragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * One instance serves as the date-list, program-list and pull-to-refresh listener for a single
 * EPGFragment.
 */
public final class EPGRefreshListener implements EPGFragment.OnDateListListener, EPGFragment.OnProgramListListener, OnRefreshListener {
    public final EPGFragment fragment;

    public EPGRefreshListener(EPGFragment ePGFragment) {
        this.fragment = ePGFragment;
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnRefreshListener
    public final void onRefresh(RefreshLayout refreshLayout) {
        // Hands the refresh to the fragment's static handler, along with the layout that fired it.
        EPGFragment.handleRefresh(this.fragment, refreshLayout);
    }
}
