package com.dravator.basic.me.fragment;

import android.view.View;

import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.me.shot.MyShotListActivity;
import com.dravator.basic.me.shot.VideoListFragment;
import com.dravator.basic.me.widget.BindStreetOrDeptDialog;
import com.dravator.basic.me.widget.PasswordInputDialogFragment;
import com.dravator.basic.news.activity.ChannelEditActivity;
import com.dravator.basic.news.activity.LiveNewActivity;
import com.dravator.basic.news.activity.LiveNewOnListActivity;
import com.dravator.basic.news.activity.LiveNewPreviewActivity;
import com.dravator.basic.news.activity.LiveOnListActivity;
import com.dravator.basic.news.activity.LivePreviewActivity;
import com.dravator.basic.news.widget.AudioPopupWindow;
import com.dravator.basic.news.widget.ChangeLocationPop;
import com.dravator.basic.news.widget.CheckInAndClockInDialog;
import com.dravator.basic.news.widget.HZOneReporterView;
import com.dravator.basic.news.widget.header.SelectAreaPopup;
import com.dravator.basic.rft.activity.RftProgramMoreActivity;
import com.dravator.basic.rft.holder.RftActivityHolder;
import com.dravator.basic.subscribe.fragment.GuiYangPlusFragment;
import com.dravator.basic.subscribe.fragment.MediaFragment;
import com.dravator.basic.subscribe.fragment.MediaNewsDetailFragment;
import com.dravator.basic.subscribe.fragment.PaiSearchFragment;
import com.dravator.basic.subscribe.fragment.PromptDialogFragment;

// Shared click listener; caseIndex selects which target and handler receive the click.
public final class FragmentClickDispatcher implements View.OnClickListener { public final int caseIndex; public final Object target; public FragmentClickDispatcher(int caseIndex, Object target) { this.caseIndex=caseIndex;this.target=target; } @Override public final void onClick(View view) { switch (caseIndex) { case 0: CollectionFragment.onViewClick((CollectionFragment)target,view);break; case 1: CollectionMediaFragment.onViewClick((CollectionMediaFragment)target,view);break; case 2: ExaminationListFragment.onViewClick((ExaminationListFragment)target,view);break; case 3: IntegralFragment.onViewClick((IntegralFragment)target,view);break; case 4: LeaveMessageFragment.onViewClick((LeaveMessageFragment)target,view);break; case 5: MeFragment.onViewClick((MeFragment)target,view);break; case 6: MeHuiZhouFragment.onViewClick((MeHuiZhouFragment)target,view);break; case 7: MeStyle2Fragment.dispatchViewClick((MeStyle2Fragment)target,view);break; case 8: ((MyShotListActivity)target).onViewClick(view);break; case 9: VideoListFragment.onViewClick((VideoListFragment)target,view);break; case 10: ((BindStreetOrDeptDialog)target).dismiss();break; case 11: ((PasswordInputDialogFragment)target).dismiss();break; case 12: ChannelEditActivity.handleToolbarClick((ChannelEditActivity)target,view);break; case 13: LiveNewActivity.handleViewClick((LiveNewActivity)target,view);break; case 14: LiveNewOnListActivity.handleViewClick((LiveNewOnListActivity)target,view);break; case 15: LiveNewPreviewActivity.handleBackClick((LiveNewPreviewActivity)target,view);break; case 16: LiveOnListActivity.handleBackClick((LiveOnListActivity)target,view);break; case 17: LivePreviewActivity.handleBackClick((LivePreviewActivity)target,view);break; case 18: {AudioPopupWindow w=(AudioPopupWindow)target; if (w.popupWindow!=null) w.dismissIfShowing(); } break; case 19: ((ChangeLocationPop)target).close();break; case 20: ((CheckInAndClockInDialog)target).dismiss();break; case 21: {HZOneReporterView h=(HZOneReporterView)target; String id=h.bean.getReporterMediaId(); ARouterUtils.openMediaDetail(h.activity,id,null,null); } break; case 22: ((SelectAreaPopup)target).dismiss();break; case 23: RftProgramMoreActivity.handleViewClick((RftProgramMoreActivity)target,view);break; case 24: RftActivityHolder.onViewClick((RftActivityHolder)target,view);break; case 25: GuiYangPlusFragment.onViewClick((GuiYangPlusFragment)target,view);break; case 26: MediaFragment.onViewClick((MediaFragment)target,view);break; case 27: MediaNewsDetailFragment.onViewClick((MediaNewsDetailFragment)target,view);break; case 28: PaiSearchFragment.invokeEmptyViewClick((PaiSearchFragment)target,view);break; default: ((PromptDialogFragment)target).dismiss();break; } } }
