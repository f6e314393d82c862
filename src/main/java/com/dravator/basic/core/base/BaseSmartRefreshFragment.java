/*
 * Turns the presenter fragment into a paged list page: initData runs initView, which finds the
 * refresh layout, list, scroll view and empty layout by id, installs the adapter and decoration,
 * and registers this class for refresh, load-more and row clicks. The empty layout is shown with
 * the scroll view by showNoContent and hidden with it by hideEmptyLayout. Refresh and load-more
 * only move isRefresh and the page counter pageNo; subclasses fetch the page from them.
 */
package com.dravator.basic.core.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * A presenter list page on a SmartRefreshLayout: initView() wires the adapter from
 * getRecyclerViewAdapter(); onRefresh() starts again at page 1, onLoadMore() asks for the next page.
 */
public abstract class BaseSmartRefreshFragment<T extends BasePresenter> extends BasePresenterFragment<T>
        implements OnRefreshLoadMoreListener, OnItemClickListener {
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public NestedScrollView scrollView;
    public EmptyLayout emptyView;
    public BaseQuickAdapter adapter;
    public boolean isRefresh = true;

    public abstract BaseQuickAdapter getRecyclerViewAdapter();

    @Nullable
    public RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    @Override
    public int layoutRes() {
        // An override must still contain the refreshLayout and recyclerView ids, which initView
        // uses without null checks; the scroll view and empty layout may be absent.
        return R.layout.fragment_base_smart_refresh;
    }

    @Override
    public void initData() {
        initView();
    }

    public void initView() {
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        scrollView = rootView.findViewById(R.id.nestedScrollView);
        emptyView = rootView.findViewById(R.id.emptyView);
        // The next page is asked for only when the user pulls up at the end of the list.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        RecyclerView.ItemDecoration decoration = getItemDecoration();
        if (decoration != null) {
            recyclerView.addItemDecoration(decoration);
        }
        adapter = getRecyclerViewAdapter();
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    public void hideEmptyLayout() {
        if (scrollView != null) {
            scrollView.setVisibility(View.GONE);
        }
        if (emptyView != null) {
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
    }

    /** Ends the refresh and shows the empty layout over the list. */
    public void showNoContent() {
        // Both indicators end because an empty result may answer either a refresh or a load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (scrollView != null) {
            scrollView.setVisibility(View.VISIBLE);
        }
        if (emptyView != null) {
            emptyView.setErrorType(EmptyLayout.NODATA);
        }
    }

    /** Shows the refresh header until the subclass finishes the refresh. */
    public void showLoading() {
        refreshLayout.autoRefreshAnimationOnly();
    }

    public void onRefresh() {
        isRefresh = true;
        // Example: pageNo 3 after two load-mores drops back to 1, and isRefresh tells the result
        // handler to replace rather than append.
        pageNo = 1;
    }

    public void onLoadMore() {
        isRefresh = false;
        pageNo++;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        onRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        onLoadMore();
    }

    /**
     * Makes the same counter change as a pull gesture for callers with no RefreshLayout to pass;
     * no indicator is shown.
     */
    public void runRefresh() {
        onRefresh();
    }

    public void runLoadMore() {
        onLoadMore();
    }
}
