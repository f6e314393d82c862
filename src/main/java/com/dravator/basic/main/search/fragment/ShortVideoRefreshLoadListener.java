/*
 * Lets one object serve as both the list widget's pull-to-refresh and load-more listener, handing
 * each callback unchanged to the short-video search fragment.
 */
package com.dravator.basic.main.search.fragment;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

public final class ShortVideoRefreshLoadListener implements OnLoadMoreListener, OnRefreshListener {
    public final ClassifySearchShortVideoFragment fragment;

    public ShortVideoRefreshLoadListener(ClassifySearchShortVideoFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onRefresh() {
        fragment.onRefresh();
    }

    @Override
    public void onLoadMore() {
        fragment.onLoadMore();
    }
}
