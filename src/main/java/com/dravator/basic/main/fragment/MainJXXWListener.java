/*
 * Forwards pull-to-refresh requests and custom title bar navigation clicks to static handlers of
 * one MainJXXWFragment. It passes the fragment along with the callback's own arguments.
 */
package com.dravator.basic.main.fragment;

import android.view.View;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dravator.basic.dao.model.response.config.NavListBean;
import com.dravator.basic.main.widget.CustomTitleBar;

public final class MainJXXWListener
  implements OnRefreshListener, CustomTitleBar.ITitleClickListener
{
  public final MainJXXWFragment fragment;
  
  public MainJXXWListener(MainJXXWFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void onRefresh(RefreshLayout refreshLayout)
  {
    // There is no kind switch, so every refresh goes to the same handler with the RefreshLayout
    // unchanged.
    MainJXXWFragment.onRefreshRequested(this.fragment, refreshLayout);
  }
  
  @Override
  public void onTitleClick(View view, NavListBean bean)
  {
    // Both the view and the NavListBean are forwarded as received.
    MainJXXWFragment.onCustomTitleBarNav(this.fragment, view, bean);
  }
}
