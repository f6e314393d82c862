/*
 * Base list screen built on the title activity: it hides the title bar and divider and wires a
 * RecyclerView, its adapter and an optional refresh layout taken from the binding. Subclasses
 * supply the adapter through getRecyclerAdapter; the refresh, load-more, item-click and
 * empty-layout callbacks are final and empty here.
 */
package com.dravator.xinhuasdk.base.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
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
import com.dravator.xinhuasdk.databinding.ActivityBaseRecyclerViewBinding;
import com.dravator.xinhuasdk.mvp.IPresenter;
import com.dravator.xinhuasdk.mvp.IView;

/**
 * 统一处理列表绑定与刷新
 */
public abstract class VBaseRecyclerViewActivity<VB extends ViewBinding,P extends IPresenter> extends VBaseTitleActivity<VB,P> implements OnRefreshLoadMoreListener, OnItemClickListener, IView {
    public BaseQuickAdapter adapter;

    public RecyclerView recyclerView;
    public RefreshLayout refreshLayout;

    @Override
    public final void onClickEmptyLayout() {

    }

    @Override
    public final void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public final void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * 适配器抽象出来
     */
    public abstract BaseQuickAdapter getRecyclerAdapter();

    @Override
    public final void initWidget(@Nullable Bundle savedInstanceState) {
        // The title activity's initWidget has to run first because it assigns titleBar and
        // dividerView, which are hidden next.
        super.initWidget(savedInstanceState);
        titleBar.setVisibility(View.GONE);
        dividerView.setVisibility(View.GONE);

        // The shared list layout's binding exposes the views as fields; for any other layout they
        // are looked up by the ids recyclerView and refreshLayout, and recyclerView must be found
        // for the setup below.
        if (binding instanceof ActivityBaseRecyclerViewBinding) {
            ActivityBaseRecyclerViewBinding viewBinding = (ActivityBaseRecyclerViewBinding) binding;
            recyclerView = viewBinding.recyclerView;
            refreshLayout = viewBinding.refreshLayout;
        } else {
            View rootView = binding.getRoot();
            recyclerView = rootView.findViewById(R.id.recyclerView);
            refreshLayout = (RefreshLayout) rootView.findViewById(R.id.refreshLayout);
        }
        // getRecyclerAdapter is called once per initWidget, and this activity becomes the
        // item-click listener.
        adapter = getRecyclerAdapter();
        adapter.setOnItemClickListener(this);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        if (refreshLayout != null) {
            // Pull-to-refresh is turned off while the listener stays set, so only load-more can
            // reach onLoadMore.
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setOnRefreshLoadMoreListener(this);
        }
    }
}
