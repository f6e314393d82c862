/*
 * One object implements six callback interfaces and forwards each callback to a method of a
 * fragment, or of a nested class of one. The constructor stores an int kind and an untyped target.
 * Each callback switches on kind and casts target to the class it expects, so a kind must be
 * paired with a target of the matching type or the cast throws ClassCastException. Each method has
 * its own default branch, so an instance gives the intended result only for the interface it was
 * registered under. onRefresh and onResult ignore kind.
 */
package com.dravator.basic.main.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.core.utils.PrivacyUtil;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.config.NavListBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.ChannelUtil;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.LiveExplorationShopAdapter;
import com.dravator.basic.main.widget.CustomTitleBar;
import com.dravator.carousel.OnItemClickListener;

public final class FragmentCallbackDispatcher
  implements OnItemClickListener, PrivacyUtil.Callback, ChannelUtil.OnChannelLoadedListener, com.chad.library.adapter.base.listener.OnItemClickListener, OnRefreshListener, CustomTitleBar.ITitleClickListener
{
  // Selects which owner callback this instance forwards to
  public final int kind;
  /**
   * The owner of the forwarded callback; its runtime type must match the class that the chosen
   * kind casts it to.
   */
  public final Object target;
  
  /**
   * Arguments come as kind then target, while the other listeners here take the fragment first.
   */
  public FragmentCallbackDispatcher(int kind, Object target)
  {
    this.kind = kind;
    this.target = target;
  }
  
  @Override
  public void onChannelLoaded(ChannelListResult result)
  {
    // Kind 8 goes to MainBSGCFragment and 2 to FlyCardFragment; any other kind treats target as a
    // MainHuiZhouFragment.
    switch (this.kind)
    {
    default: 
      MainHuiZhouFragment.handleChannelList((MainHuiZhouFragment)this.target, result);
      return;
    case 8: 
      MainBSGCFragment.handleChannelList((MainBSGCFragment)this.target, result);
      return;
    case 2: 
      FlyCardFragment.handleChannelList((FlyCardFragment)this.target, result);
      return;
    }
  }
  
  @Override
  public void onItemClick(Object item, int position)
  {
    switch (this.kind)
    {
    // Kind 0 expects item to be a NewsItemBean. It opens that item's detail page with the context
    // of the fragment held in the target's this$0 field, passing null as the third argument.
    case 0: 
      NewsItemBean bean = (NewsItemBean)item;
      ARouterUtils.openNewsDetail(((HjServiceFragment$1)this.target).this$0.context, bean, null);
      return;
    // Every other kind hands the raw item and position to GovernmentServiceFragment without a cast
    // of the item.
    default: 
      GovernmentServiceFragment.onServiceItemClick((GovernmentServiceFragment)this.target, item, position);
      return;
    }
  }
  
  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position)
  {
    // Kinds 5 and 3 go to the leader-list and fly-card-list fragments. Every other kind casts
    // target to LiveExplorationShopAdapter and hands it to the shop fragment's static handler.
    switch (this.kind)
    {
    default: 
      LiveExplorationShopFragment.onShopItemClick((LiveExplorationShopAdapter)this.target, adapter, view, position);
      return;
    case 5: 
      LeaderListStyle4Fragment.onChannelItemClick((LeaderListStyle4Fragment)this.target, adapter, view, position);
      return;
    case 3: 
      FlyCardListFragment.onListItemClick((FlyCardListFragment)this.target, adapter, view, position);
      return;
    }
  }
  
  @Override
  public void onRefresh(RefreshLayout refreshLayout)
  {
    // Called for every kind, so target must be a LiveExplorationShopFragment whenever this is
    // registered as a refresh listener.
    LiveExplorationShopFragment.handleRefresh((LiveExplorationShopFragment)this.target, refreshLayout);
  }
  
  @Override
  public void onResult(boolean agreed)
  {
    // Builds a navigation to the /main/url route carrying a web bean for the privacy statement
    // page. When agreed is true it uses the plain page address; otherwise it uses a variant with
    // an extra query parameter. The bean goes under key web_bean, getHtmlTitle is set to true, and
    // the open and un-anim transitions are applied. Navigation starts from the context of the
    // fragment held in the target's this$0 field.
    com.huawei.hms.adapter.Routes.withWebBean(13, null, agreed ? "https://www.news-site.example/html/privacyStatement.html" : "https://www.news-site.example/html/privacyStatement.html?siteId=YOUR_SITE_ID", com.huawei.hms.adapter.Routes.build("/main/url"), "web_bean").withBoolean("getHtmlTitle", true).withTransition(R.anim.activity_open, R.anim.activity_un_anim).navigation(((UrlFragment$7)this.target).this$0.getContext());
  }
  
  @Override
  public void onTitleClick(View view, NavListBean bean)
  {
    // Kinds 9 to 28 each name one main-page fragment, and most of them call its
    // customTitleBarClick. Kind 19 instead goes through MainJXXW2Fragment's static nav-item
    // handler. Any kind without its own case falls to the default, which casts target to
    // MainQinLaiFragment.
    switch (this.kind)
    {
    default: 
      ((MainQinLaiFragment)this.target).customTitleBarClick(view, bean);
      return;
    case 28: 
      ((MainPZHFragment)this.target).customTitleBarClick(view, bean);
      return;
    case 27: 
      ((MainNewsGNHFragment)this.target).customTitleBarClick(view, bean);
      return;
    case 26: 
      ((MainNTHFragment)this.target).customTitleBarClick(view, bean);
      return;
    case 25: 
      ((MainNMZXFragment)this.target).customTitleBarClick(view, bean);
      return;
    case 24: 
      ((MainMASFragment)this.target).customTitleBarClick(view, bean);
      return;
    case 23: 
      ((MainJingMenFragment)this.target).customTitleBarClick(view, bean);
      return;
    case 22: 
      ((MainJiaXiuFragment)this.target).customTitleBarClick(view, bean);
      return;
    case 21: 
      ((MainJiYunFragment)this.target).customTitleBarClick(view, bean);
      return;
    case 20: 
      ((MainJYQHFragment)this.target).customTitleBarClick(view, bean);
      return;
    case 19: 
      MainJXXW2Fragment.onNavItemClick((MainJXXW2Fragment)this.target, view, bean);
      return;
    case 17: 
      ((MainHeYiFragment)this.target).customTitleBarClick(view, bean);
      return;
    case 16: 
      ((MainGSHFragment)this.target).customTitleBarClick(view, bean);
      return;
    case 15: 
      ((MainFragment)this.target).customTitleBarClick(view, bean);
      return;
    case 14: 
      ((MainFNBFragment)this.target).customTitleBarClick(view, bean);
      return;
    case 13: 
      ((MainEerDuoSiFragment)this.target).customTitleBarClick(view, bean);
      return;
    case 12: 
      ((MainDGFragment)this.target).customTitleBarClick(view, bean);
      return;
    case 11: 
      ((MainCanKaoFragment)this.target).customTitleBarClick(view, bean);
      return;
    case 10: 
      ((MainCQLJFragment)this.target).customTitleBarClick(view, bean);
      return;
    case 9: 
      ((MainBinZhouFragment)this.target).customTitleBarClick(view, bean);
      return;
    }
  }
}
