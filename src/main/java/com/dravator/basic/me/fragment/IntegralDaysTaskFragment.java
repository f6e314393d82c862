/*
 * Shows today's points tasks as a single list. Load-more is turned off, and
 * IntegralDaysTaskPresenter fetches the whole list on start and on each pull-to-refresh. The
 * response's list goes to showListPage, a failed request goes to showListError, and tapping the
 * empty view runs a refresh.
 */
package com.dravator.basic.me.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.dravator.basic.core.base.BaseRecyclerViewFragment;
import com.dravator.basic.dao.model.response.integral.IntegralDaysTaskResponse;
import com.dravator.basic.dao.presenter.user.IntegralDaysTaskPresenter;
import com.dravator.basic.dao.wrapper.user.IntegralDaysTaskWrapper;
import com.dravator.basic.me.adapter.IntegralAdapter;
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding;

/** The daily tasks tab of IntegralDetailActivity: today's progress of each points task, in one page. */
@Route(path = "/me/IntegralDaysTaskFragment")
public class IntegralDaysTaskFragment extends BaseRecyclerViewFragment<FragmentBaseRecyclerViewBinding> implements IntegralDaysTaskWrapper.View {
    public IntegralDaysTaskPresenter presenter;

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new IntegralAdapter(context);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        hideTitleBar();
        // refreshLayout may not exist here; when it does, turning off load-more leaves
        // pull-to-refresh as the only way to reload.
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMore(false);
        }
        // A presenter passed in through setPresenter before this point is kept.
        if (presenter == null) {
            presenter = new IntegralDaysTaskPresenter(context, this);
        }
        presenter.requestDaysTask();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        presenter.requestDaysTask();
    }

    @Override
    public void onClickEmptyLayout() {
        // The empty view's tap reuses the refresh path rather than calling the presenter directly.
        runRefresh();
    }

    @Override
    public void handleIntegralDaysTaskResponse(IntegralDaysTaskResponse response) {
        showListPage(response.getList());
    }

    @Override
    public void setPresenter(IntegralDaysTaskWrapper.Presenter presenter) {
        this.presenter = (IntegralDaysTaskPresenter) presenter;
    }

    @Override
    public void handleError(boolean show, String action, int code, String msg) {
        showListError();
    }
}
