/*
 * A list screen built on HBaseFragment's setup order. Its fixed layout holds a refresh layout, a
 * RecyclerView and an EmptyLayout. initWidget looks these views up, applies the layout manager and
 * the optional divider, and attaches the subclass's adapter with this fragment as its click
 * listener. setRecylerMode then turns pull-to-refresh and load-more on or off. The hooks are
 * called once for each view creation, so they should return new objects each time.
 */
package com.dravator.xinhuasdk.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.mvp.IPresenter;
import com.dravator.xinhuasdk.smartrefresh.RecyclerMode;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * A list screen on HBaseFragment: a refreshable RecyclerView with an empty/error layout over it.
 * Subclasses give the adapter and may change the layout manager and the divider.
 */
public abstract class HBaseRecyclerViewFragment<P extends IPresenter> extends HBaseFragment<P> implements OnItemClickListener {

    public RefreshLayout mRefreshLayout;
    public RecyclerView mRecyclerView;
    public BaseQuickAdapter mAdapter;
    public EmptyLayout mEmptyLayout;

    public abstract BaseQuickAdapter getRecyclerAdapter();

    /**
     * A vertical list by default; override for grids or horizontal lists.
     */
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(mContext);
    }

    /** null for no divider. */
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        return null;
    }

    @Override
    public int getLayoutId() {
        // The layout must contain views with the ids refreshLayout, recyclerView and emptyLayout,
        // which initWidget looks up.
        return R.layout.fragment_h_base_recycler_view;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        mRefreshLayout = mRoot.findViewById(R.id.refreshLayout);
        mRecyclerView = mRoot.findViewById(R.id.recyclerView);
        mEmptyLayout = mRoot.findViewById(R.id.emptyLayout);
        // The layout manager and divider are set before the adapter is attached.
        mRecyclerView.setLayoutManager(getLayoutManager());
        RecyclerView.ItemDecoration decoration = getDividerItemDecoration();
        if (decoration != null) {
            mRecyclerView.addItemDecoration(decoration);
        }
        // Called once in each initWidget, and the result is kept in mAdapter for subclasses.
        mAdapter = getRecyclerAdapter();
        // Item clicks come back to onItemClick below.
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    /** Which of pull-to-refresh and load-more the list offers. */
    public void setRecylerMode(RecyclerMode mode) {
        // BOTH turns both features on, REFRESH_ONLY only refresh and LOAD_MORE_ONLY only
        // load-more; any other mode turns both off. mRefreshLayout is set only in initWidget, so
        // call this after the view has been created.
        mRefreshLayout.setEnableRefresh(mode == RecyclerMode.BOTH || mode == RecyclerMode.REFRESH_ONLY);
        mRefreshLayout.setEnableLoadMore(mode == RecyclerMode.BOTH || mode == RecyclerMode.LOAD_MORE_ONLY);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
