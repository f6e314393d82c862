/*
 * Shows the signed-in user's points records as a paged list. initData builds a presenter only when
 * none was handed in through setPresenter, then asks for the first page. Refresh and load-more
 * both reuse requestIntegral after letting the base class handle the gesture. Results go to the
 * base class's showListPage, and any failure goes to showListError.
 */
package com.dravator.basic.me.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.dravator.basic.core.base.BaseRecyclerViewFragment;
import com.dravator.basic.dao.logic.integral.IntegralDetailLogic;
import com.dravator.basic.dao.model.params.BaseListParam;
import com.dravator.basic.dao.model.response.integral.IntegralDetailBaseResponse;
import com.dravator.basic.dao.presenter.user.IntegralDetailPresenter;
import com.dravator.basic.dao.wrapper.user.IntegralDetailWrapper;
import com.dravator.basic.me.adapter.IntegralAdapter;
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding;


/** The points detail tab of IntegralDetailActivity: the user's points records, paged. */
@Route(path = "/me/activity/IntegralFragment")
public class IntegralFragment extends BaseRecyclerViewFragment<FragmentBaseRecyclerViewBinding> implements IntegralDetailWrapper.View {
    /**
     * Set either by setPresenter or, when still null, by initData; every request goes through it.
     */
    public IntegralDetailPresenter presenter;

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new IntegralAdapter(context);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        hideTitleBar();
        // The null check keeps a presenter that setPresenter already supplied instead of replacing
        // it.
        if (presenter == null) {
            presenter = new IntegralDetailPresenter(context, this);
        }
        requestIntegral();
    }

    /**
     * Sends whatever pageNum holds at call time, so callers run the base class's refresh or
     * load-more handling first and any page change it makes is included.
     */
    private void requestIntegral() {
        BaseListParam params = new BaseListParam();
        params.setPageNum(pageNum);
        // The page size is fixed at 10 rows per request.
        params.setPageSize(10);
        presenter.sendRequest(params, IntegralDetailLogic.class);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        requestIntegral();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        requestIntegral();
    }

    @Override
    public void onClickEmptyLayout() {
        // The empty view's tap reuses the static retry path; the View argument is not read there,
        // so null is passed.
        onViewClick(this, null);
    }

    /** The empty view's retry. */
    public static void onViewClick(IntegralFragment fragment, View view) {
        fragment.runRefresh();
    }

    @Override
    public void handleIntegral(IntegralDetailBaseResponse response) {
        // Only the list inside the response is passed on; the base class decides whether it
        // replaces or extends the rows.
        showListPage(response.getList());
    }

    @Override
    public void setPresenter(IntegralDetailWrapper.Presenter presenter) {
        this.presenter = (IntegralDetailPresenter) presenter;
    }

    @Override
    public void handleError(boolean show, String action, int code, String msg) {
        // Every failure, whatever its arguments, shows the same list error state.
        showListError();
    }
}
