/*
 * Implements both the adapter item-click interface and the title-bar click interface over one
 * fragment, so a single instance can be registered with the list adapter and with the custom title
 * bar.
 */
package com.dravator.basic.main.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dravator.basic.dao.model.response.config.NavListBean;
import com.dravator.basic.main.widget.CustomTitleBar;

/**
 * Adapter item click + custom title bar click 双接口合并实现。
 */
public final class NavItemClickListener implements OnItemClickListener,
        CustomTitleBar.ITitleClickListener {

    public final MainAQFragment fragment;

    public NavItemClickListener(MainAQFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTitleClick(View view, NavListBean navListBean) {
        // Title clicks go to an instance method on the fragment, with the clicked view and its nav
        // entry unchanged.
        fragment.customTitleBarClick(view, navListBean);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Item clicks instead go through a static helper that takes the fragment as its first
        // argument.
        MainAQFragment.handleItemClick(fragment, adapter, view, position);
    }
}
