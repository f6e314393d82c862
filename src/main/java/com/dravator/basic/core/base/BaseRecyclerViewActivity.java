/*
 * Builds a paged list screen: initWidget finds the list and pull-to-refresh views in the bound
 * content, installs the subclass's adapter, decoration and layout manager, and registers this
 * class for refresh, load-more and row clicks. The refresh and load-more callbacks only move
 * isRefresh and pageNum, so subclass overrides that fetch data should call super first and then
 * read them.
 */
package com.dravator.basic.core.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dravator.basic.core.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * A titled list screen: the binding's recyclerView (and refreshLayout, when present) filled by the
 * adapter the subclass supplies, paged by pageNum.
 */
public abstract class BaseRecyclerViewActivity<VB extends ViewBinding> extends BaseTitleActivity<VB>
        implements OnRefreshLoadMoreListener, OnItemClickListener {
    public View rootView;
    public RecyclerView recyclerView;
    public RefreshLayout refreshLayout;
    public BaseQuickAdapter adapter;
    public int pageNum = 1;
    public int pageSize = 10;
    public boolean isRefresh = true;

    public abstract BaseQuickAdapter getRecyclerAdapter();

    @Nullable
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        return null;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        // The title setup runs first, and it calls initView, so initView still sees recyclerView,
        // refreshLayout and adapter unset.
        super.initWidget(savedInstanceState);
        rootView = viewBinding.getRoot();
        recyclerView = rootView.findViewById(R.id.recyclerView);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        // getRecyclerAdapter must return a non-null adapter, since it is used at once.
        adapter = getRecyclerAdapter();
        adapter.setOnItemClickListener(this);
        if (recyclerView != null) {
            RecyclerView.ItemDecoration decoration = getDividerItemDecoration();
            if (decoration != null) {
                recyclerView.addItemDecoration(decoration);
            }
            recyclerView.setLayoutManager(getLayoutManager());
            recyclerView.setAdapter(adapter);
        }
        if (refreshLayout != null) {
            // Load-more fires only when the user pulls up at the end of the list, not on merely
            // scrolling there.
            refreshLayout.setEnableAutoLoadMore(false);
            refreshLayout.setOnRefreshLoadMoreListener(this);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Example: after two load-mores pageNum is 3; a refresh sets it back to 1 and marks the
        // next result as a replacement.
        isRefresh = true;
        pageNum = 1;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        pageNum++;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }
}
