/*
 * Lets one MainDeQingFragment receive both custom title bar clicks and item clicks from a
 * BaseQuickAdapter list, forwarding each callback's arguments unchanged.
 */
package com.dravator.basic.main.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dravator.basic.dao.model.response.config.NavListBean;
import com.dravator.basic.main.widget.CustomTitleBar;

public final class MainDeQingTitleListener implements CustomTitleBar.ITitleClickListener, OnItemClickListener {
    public final MainDeQingFragment fragment;

    public MainDeQingTitleListener(MainDeQingFragment f) {
        this.fragment = f;
    }

    @Override
    public void onTitleClick(View v, NavListBean navListBean) {
        // Title clicks go to an instance method on the fragment, while item clicks below go
        // through a static helper that takes the fragment as first argument.
        this.fragment.customTitleBarClick(v, navListBean);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View v, int i) {
        MainDeQingFragment.onServiceItemClick(this.fragment, baseQuickAdapter, v, i);
    }
}
