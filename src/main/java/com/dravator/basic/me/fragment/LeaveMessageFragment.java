/*
 * Lists the messages the signed-in user left, paged. The first page, pull-to-refresh and the
 * empty-view retry go through presenter.loadFirstPage. Load-more builds its own request from the
 * cached user id and the presenter's currentPage. The presenter answers through handleRefreshList,
 * which replaces the rows, or handleLoadMoreList, which appends them. Both callbacks stop the
 * refresh animation and end paging when fewer than 10 rows arrive.
 */
package com.dravator.basic.me.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.dravator.basic.core.base.BaseRecyclerViewFragment;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.logic.subscribe.LeaveMessageListByUserLogic;
import com.dravator.basic.dao.model.params.subscribe.LeaveMessageParams;
import com.dravator.basic.dao.presenter.subscribe.LeaveMessagePresenter;
import com.dravator.basic.dao.wrapper.subscribe.LeaveMessageWrapper;
import com.dravator.basic.me.adapter.LeaveMessageAdapter;
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding;

import java.util.ArrayList;

/** The messages the signed-in user left, paged (LeaveMessagePresenter). */
public class LeaveMessageFragment extends BaseRecyclerViewFragment<FragmentBaseRecyclerViewBinding> implements LeaveMessageWrapper.View {
    /**
     * Set by setPresenter or created in initData. Load-more also reads its currentPage, so the
     * presenter, not the fragment's pageNum, tracks paging here.
     */
    public LeaveMessagePresenter presenter;

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new LeaveMessageAdapter(context);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        hideTitleBar();
        if (presenter == null) {
            presenter = new LeaveMessagePresenter(context, this);
        }
        presenter.loadFirstPage();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        presenter.loadFirstPage();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // The next page comes from presenter.currentPage, and the size of 10 must match the
        // threshold used in both list callbacks.
        presenter.sendRequest(new LeaveMessageParams(UserCache.getInstance().getUserId(), presenter.currentPage, 10), LeaveMessageListByUserLogic.class);
    }

    @Override
    public void onClickEmptyLayout() {
        onViewClick(this, null);
    }

    /** The empty view's retry. */
    public static void onViewClick(LeaveMessageFragment fragment, View view) {
        // The retry both shows the refresh state and asks the presenter for page one.
        fragment.runRefresh();
        fragment.presenter.loadFirstPage();
    }

    @Override
    public void handleRefreshList(ArrayList list) {
        finishRefreshLayout();
        adapter.setList(list);
        // Fewer than 10 rows marks the last page. For example, 7 rows stops load-more, while
        // exactly 10 leaves it on even if the following page turns out empty.
        noMoreData(list == null || list.size() < 10);
        // Null and empty lists both clear the adapter and then show the empty view.
        if (list == null || list.isEmpty()) {
            emptyLoad.showEmpty();
        }
    }

    @Override
    public void handleLoadMoreList(ArrayList list) {
        finishRefreshLayout();
        // A null page appends nothing but still counts as the last page in the line below.
        if (list != null) {
            adapter.addData(list);
        }
        noMoreData(list == null || list.size() < 10);
    }

    @Override
    public void setPresenter(LeaveMessageWrapper.Presenter presenter) {
        this.presenter = (LeaveMessagePresenter) presenter;
    }

    @Override
    public void handleError(boolean show, String errorMessage, int showType, String apiVersion) {
        // Every failure shows the list error state, whatever the arguments.
        showListError();
    }
}
