/*
 * Bridges the list library's refresh and load-more callbacks to the search fragment. Each callback
 * forwards the stored fragment to the matching static handler, so one instance can be registered
 * for both events.
 */
package com.dravator.basic.subscribe.fragment;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

public final class PaiSearchRefreshListener implements OnLoadMoreListener, OnRefreshListener {
    public final PaiSearchFragment fragment;

    public PaiSearchRefreshListener(PaiSearchFragment paiSearchFragment) {
        this.fragment = paiSearchFragment;
    }

    @Override // com.github.jdsjlzx.interfaces.OnRefreshListener
    public final void onRefresh() {
        PaiSearchFragment.handleRefresh(this.fragment);
    }

    @Override // com.github.jdsjlzx.interfaces.OnLoadMoreListener
    public final void onLoadMore() {
        PaiSearchFragment.handleLoadMore(this.fragment);
    }
}
