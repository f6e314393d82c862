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
import com.dravator.basic.dao.model.events.RefreshEvent;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * A titled list page: the binding's recyclerView (and refreshLayout, when present) filled by the adapter the
 * subclass supplies, paged by pageNum.
 */
public abstract class BaseRecyclerViewFragment<VB extends ViewBinding> extends BaseTitleFragment<VB>
        implements OnRefreshLoadMoreListener, OnItemClickListener {
    public RecyclerView recyclerView;
    public RefreshLayout refreshLayout;
    public BaseQuickAdapter adapter;
    public int pageNum = 1;
    public boolean isRefresh = true;

    public abstract BaseQuickAdapter getRecyclerAdapter();

    /** The divider between items, or null for none. */
    @Nullable
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        return null;
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setRefreshListWidget();
        adapter = getRecyclerAdapter();
        adapter.setOnItemClickListener(this);
        if (recyclerView != null) {
            RecyclerView.ItemDecoration decoration = getDividerItemDecoration();
            if (decoration != null) {
                recyclerView.addItemDecoration(decoration);
            }
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
        }
        if (refreshLayout != null) {
            refreshLayout.setEnableAutoLoadMore(false);
            refreshLayout.setOnRefreshLoadMoreListener(this);
        }
        // The content's root is wrapped, so the refresh layout keeps its parent and layout params.
        emptyLoad = getEmptyLoadX();
    }

    /** A list hears refresh events from its creation on. */
    @Override
    public boolean isEventBus() {
        return true;
    }

    /** A refresh event (its tab tapped again): a shown list goes back to its top and reloads. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent event) {
        if (!isVisible() || recyclerView == null || refreshLayout == null) {
            return;
        }
        recyclerView.scrollToPosition(0);
        refreshLayout.autoRefresh();
    }

    /** Binds the list and its refresh layout from the content. */
    public void setRefreshListWidget() {
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        pageNum = 1;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        pageNum++;
    }

    public void runRefresh() {
        onRefresh(refreshLayout);
    }

    public void runLoadMore() {
        onLoadMore(refreshLayout);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }

    public void noMoreData(boolean noMore) {
        if (refreshLayout != null) {
            refreshLayout.setNoMoreData(noMore);
        }
    }

    /** Ends the refresh or load-more indicator. */
    public void finishRefreshLayout() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    /** Shows a page of the list: the first page replaces it, a later one is appended; the empty page when none is listed. */
    public void showListPage(List list) {
        finishRefreshLayout();
        if (pageNum == 1) {
            adapter.setList(list);
        } else if (list != null) {
            adapter.addData(list);
        }
        noMoreData(list == null || list.size() < 10);
        if (adapter.getData().isEmpty()) {
            emptyLoad.showEmpty();
        } else {
            emptyLoad.showSuccess();
        }
    }

    /** A failed request: ends the indicators, and shows the empty page when nothing is listed yet. */
    public void showListError() {
        finishRefreshLayout();
        if (!isRefresh && pageNum > 1) {
            pageNum--;
        }
        if (adapter.getData().isEmpty()) {
            emptyLoad.showEmpty();
        }
    }
}
