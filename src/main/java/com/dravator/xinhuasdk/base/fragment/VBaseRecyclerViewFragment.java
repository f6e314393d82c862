/*
 * Base fragment for a refreshable list. initWidget finds a RecyclerView and a refresh layout, then
 * gives the list the subclass's adapter, a vertical divider and a linear layout. It enables
 * pull-to-refresh and load-more according to mode. The fragment itself receives refresh, load-more
 * and item-click events, and these handlers do nothing until a subclass overrides them.
 */
package com.dravator.xinhuasdk.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding;
import com.dravator.xinhuasdk.mvp.IPresenter;
import com.dravator.xinhuasdk.mvp.IView;
import com.dravator.xinhuasdk.smartrefresh.RecyclerMode;

/**
 * 基础RecyclerView fragment
 */
public abstract class VBaseRecyclerViewFragment<VB extends ViewBinding, P extends IPresenter> extends VBaseTitleFragment<VB, P> implements OnRefreshLoadMoreListener, OnItemClickListener, IView {

    public RefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public BaseQuickAdapter adapter;
    /**
     * Read once in initWidget, so a subclass must set it before the view is created.
     */
    public RecyclerMode mode = RecyclerMode.BOTH;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Hides the title bar and divider set up by the superclass.
        titleBar.setVisibility(View.GONE);
        gradientDivider.setVisibility(View.GONE);
        // The typed binding is used when present; otherwise the views are looked up by the ids
        // recyclerView and refreshLayout in the root.
        if (binding instanceof FragmentBaseRecyclerViewBinding) {
            recyclerView = ((FragmentBaseRecyclerViewBinding) binding).recyclerView;
            refreshLayout = ((FragmentBaseRecyclerViewBinding) binding).refreshLayout;
        } else {
            View root = binding.getRoot();
            recyclerView = (RecyclerView) root.findViewById(R.id.recyclerView);
            refreshLayout = (RefreshLayout) root.findViewById(R.id.refreshLayout);
        }
        // getRecyclerAdapter must return a non-null adapter, since the click listener is set on it
        // at once.
        adapter = getRecyclerAdapter();
        adapter.setOnItemClickListener(this);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // The refresh layout is optional; without one the list shows with no pull gestures.
        if (refreshLayout != null) {
            // Load-more runs only on an explicit pull-up, not automatically at the end of the
            // list.
            refreshLayout.setEnableAutoLoadMore(false);
            refreshLayout.setOnRefreshLoadMoreListener(this);
            // 设置加载模式
            if (mode == RecyclerMode.BOTH) {
                refreshLayout.setEnableRefresh(true);
                refreshLayout.setEnableLoadMore(true);
            } else if (mode == RecyclerMode.TOP) {
                refreshLayout.setEnableRefresh(true);
                refreshLayout.setEnableLoadMore(false);
            } else if (mode == RecyclerMode.BOTTOM) {
                refreshLayout.setEnableRefresh(false);
                refreshLayout.setEnableLoadMore(true);
            } else {
                refreshLayout.setEnableRefresh(false);
                refreshLayout.setEnableLoadMore(false);
            }
        }
    }

    /**
     * 获取适配器
     */
    public abstract BaseQuickAdapter getRecyclerAdapter();

    /**
     * Empty defaults; subclasses override these to load data and react to clicks.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onClickEmptyLayout() {

    }

}
