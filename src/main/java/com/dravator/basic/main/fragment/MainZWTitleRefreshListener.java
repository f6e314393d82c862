/*
 * Forwards two kinds of events from one MainZWFragment, custom title bar navigation clicks and
 * pull-to-refresh, to static handlers that take the fragment as first argument.
 */
package com.dravator.basic.main.fragment;

import android.view.View;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dravator.basic.dao.model.response.config.NavListBean;
import com.dravator.basic.main.widget.CustomTitleBar;

public final class MainZWTitleRefreshListener implements CustomTitleBar.ITitleClickListener, OnRefreshListener {
    public final MainZWFragment fragment;

    public MainZWTitleRefreshListener(MainZWFragment f) {
        this.fragment = f;
    }

    @Override
    public void onTitleClick(View v, NavListBean navListBean) {
        MainZWFragment.onCustomTitleBarNavClick(this.fragment, v, navListBean);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Passes along the RefreshLayout that fired the event, rather than one looked up from the
        // fragment.
        MainZWFragment.onRefreshLoad(this.fragment, refreshLayout);
    }
}
