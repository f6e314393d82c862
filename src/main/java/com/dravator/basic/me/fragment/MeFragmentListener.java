package com.dravator.basic.me.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.platform.AutoLoginUtils;
import com.dravator.basic.dao.model.response.user.MediaIdListBean;
import com.dravator.basic.dao.model.response.user.O2oTokenResponse;
import com.dravator.basic.me.widget.ChangeMediaPopWindow;

import io.reactivex.functions.Consumer;

// Callbacks of MeFragment; caseIndex selects the item click handler.
public final class MeFragmentListener implements OnItemClickListener, Consumer, BaseRecyclerAdapter.OnItemClickListener, ChangeMediaPopWindow.OnClick, AutoLoginUtils.OnTokenListener { public final int caseIndex; public final MeFragment fragment; public MeFragmentListener(MeFragment fragment, int caseIndex) { this.caseIndex=caseIndex;this.fragment=fragment; } @Override public void onMediaSelected(MediaIdListBean bean) { MeFragment.onMediaChanged(fragment,bean);} @Override public void onToken(O2oTokenResponse response) { MeFragment.onTokenReceived(fragment,response);} @Override public void accept(Object value) { MeFragment.onTimerTick(fragment,(Long)value);} @Override public void itemClick(int position, Object bean, View v) { MeFragment.onRecyclerItemClick(fragment,position,bean,v);} @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) { switch (caseIndex) { case 0: MeFragment.onMenuItemClick(fragment,adapter,view,position);break; case 3: MeFragment.onServiceItemClick(fragment,adapter,view,position);break; case 4: MeFragment.onToolItemClick(fragment,adapter,view,position);break; default: MeFragment.onGridItemClick(fragment,adapter,view,position);break; } } }
