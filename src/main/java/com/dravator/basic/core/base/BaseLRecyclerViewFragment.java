/*
 * Base fragment for a pull-to-refresh list page on LRecyclerView. onCreateView inflates the shared
 * layout and finds the list and the empty view. onViewCreated wires the empty view's tap to
 * loadData and calls initData, which sets up a vertical list with dividers and wraps the subclass
 * adapter in an LRecyclerViewAdapter. The lazy-load resume hook, a pull, a load-more and a tap on
 * the empty view all end in loadData, which the subclass supplies.
 */
package com.dravator.basic.core.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

/**
 * A pull-to-refresh list page: initData() wires the adapter from getRecyclerViewAdapter() into the
 * LRecyclerView, loadData() runs on the first resume.
 */
public abstract class BaseLRecyclerViewFragment extends BaseAbsFragment
        implements OnRefreshListener, OnLoadMoreListener, BaseRecyclerAdapter.OnItemClickListener<Object> {
    public View rootView;
    public LRecyclerView recyclerView;
    public EmptyLayout emptyView;
    public BaseRecyclerAdapter mAdapter;
    public LRecyclerViewAdapter mLRecyclerViewAdapter;
    public RecyclerView.ItemDecoration divider;

    public abstract BaseRecyclerAdapter getRecyclerViewAdapter();

    public abstract void loadData();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_base_lrecycler_view, container, false);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        emptyView = rootView.findViewById(R.id.emptyView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A tap on the empty or error page retries by calling loadData with the current page
        // number.
        emptyView.setOnLayoutClickListener(v -> loadData());
        initData();
    }

    public void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(divider);
        // The subclass adapter is fetched once for each view. Its item clicks come back to
        // itemClick, which does nothing unless a subclass overrides it.
        mAdapter = getRecyclerViewAdapter();
        mAdapter.onItemClickListener = this;
        // The list is given the wrapper as its adapter, not the subclass adapter itself.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        recyclerView.setAdapter(mLRecyclerViewAdapter);
        recyclerView.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        loadData();
    }

    @Override
    public void onRefresh() {
        // A pull starts again from page 1. onLoadMore leaves pageNo unchanged, so the subclass has
        // to advance it after each page it loads, or the same page is requested again.
        pageNo = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    /**
     * These let other code start a refresh or a load-more exactly as a pull would.
     */
    public void runRefresh() {
        onRefresh();
    }

    public void runLoadMore() {
        onLoadMore();
    }

    @Override
    public void itemClick(int position, Object data, View view) {
    }

    /** A failed request ends the pull indicator and shows the error page. */
    public void handleError(int code, String msg) {
        // refreshComplete with pageSize ends the running refresh or load-more indicator. The empty
        // view then shows the load-error state, and a tap on it calls loadData again.
        recyclerView.refreshComplete(pageSize);
        emptyView.setErrorType(EmptyLayout.LOAD_ERROR);
    }
}
