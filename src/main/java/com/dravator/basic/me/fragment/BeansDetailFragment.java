/*
 * Shows the beans records for the month and type set through refreshData, page by page.
 * BeansDetailPresenter fetches each page through AccountDetailListLogic and hands it to
 * showListPage. A request needs both a presenter and a month: initData requests only once a month
 * is set, and refreshData requests only once initData has made the presenter. Whichever of the two
 * runs last therefore sends the first request.
 */
package com.dravator.basic.me.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.dravator.basic.core.base.BaseRecyclerViewFragment;
import com.dravator.basic.dao.logic.user.AccountDetailListLogic;
import com.dravator.basic.dao.model.params.user.AccountDetailListParams;
import com.dravator.basic.dao.model.response.user.AccountDetailListResponse;
import com.dravator.basic.dao.presenter.user.BeansDetailPresenter;
import com.dravator.basic.dao.wrapper.user.BeansDetailWrapper;
import com.dravator.basic.me.adapter.BeansDetailAdapter;
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding;


/** The beans records of BeansDetailActivity for the month (yyyyMM) and type it picks, paged. */
public class BeansDetailFragment extends BaseRecyclerViewFragment<FragmentBaseRecyclerViewBinding> implements BeansDetailWrapper.View {
    public BeansDetailPresenter presenter;
    /**
     * Null until refreshData is first called; requestBeans passes month and type as they stand.
     */
    private String month;
    private String type;

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new BeansDetailAdapter(context);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        hideTitleBar();
        if (presenter == null) {
            presenter = new BeansDetailPresenter(context, this);
        }
        if (month != null) {
            requestBeans();
        }
    }

    /** The activity's filter changed: the list reloads from its first page (once the page is up). */
    public void refreshData(String month, String type) {
        this.month = month;
        this.type = type;
        // Starting again from page 1 means a changed filter never continues the paging of the old
        // one.
        pageNum = 1;
        if (presenter != null) {
            requestBeans();
        }
    }

    private void requestBeans() {
        AccountDetailListParams params = new AccountDetailListParams();
        params.setMonth(month);
        params.setType(type);
        params.setPageNum(pageNum);
        // Each request asks for 10 records of the page held in pageNum at call time, so super runs
        // first in onRefresh and onLoadMore.
        params.setPageSize(10);
        presenter.sendRequest(params, AccountDetailListLogic.class);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        requestBeans();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        requestBeans();
    }

    @Override
    public void onClickEmptyLayout() {
        runRefresh();
    }

    @Override
    public void handleBeansDetail(AccountDetailListResponse response) {
        showListPage(response.getList());
    }

    @Override
    public void setPresenter(BeansDetailWrapper.Presenter presenter) {
        this.presenter = (BeansDetailPresenter) presenter;
    }

    @Override
    public void handleError(boolean show, String action, int code, String msg) {
        showListError();
    }
}
