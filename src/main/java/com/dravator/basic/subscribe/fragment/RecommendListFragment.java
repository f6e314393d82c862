/*
 * Lists recommended media accounts from a SubscribeRecommendListPresenter inside the base recycler
 * fragment's refresh layout. Every load goes through onRefresh, which shows the loading state and
 * asks for the recommend list; initData starts the first one, and handleViewClick calls runRefresh
 * again. The reply or the error ends the refresh and sets the empty layout, and only a non-empty
 * list reaches the adapter. Account taps are routed by a CallbackDispatcher, and
 * onLoadDataItemClick opens the account.
 */
package com.dravator.basic.subscribe.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.core.base.BaseRecyclerViewFragment;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.subscribe.MediaGroupListResult;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.presenter.subscribe.SubscribeRecommendListPresenter;
import com.dravator.basic.dao.wrapper.subscribe.SubscribeRecommendListWrapper;
import com.dravator.basic.main.utils.CallbackDispatcher;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.adapter.SubscribeListAdapter;
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * Recommended media accounts; a tap opens the account, a tap on the empty page loads again.
 */
public class RecommendListFragment extends BaseRecyclerViewFragment<FragmentBaseRecyclerViewBinding> implements SubscribeRecommendListWrapper.View {
    public SubscribeRecommendListPresenter presenter;

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        SubscribeListAdapter listAdapter = new SubscribeListAdapter(context, 1);
        listAdapter.onItemClickListener = new CallbackDispatcher(16, this);
        return listAdapter;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The recommend list comes in one response, so only pull-to-refresh is enabled.
        refreshLayout.setEnableLoadMore(false);
        presenter = new SubscribeRecommendListPresenter(context, this);
        // The first load starts only once the presenter exists, since onRefresh calls it.
        runRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // The base handler runs first, then the empty layout shows loading while the list is
        // requested.
        emptyLoad.loading();
        presenter.loadRecommendList();
    }

    @Override
    public void onClickEmptyLayout() {
        // The empty layout's tap goes through a ViewActionClickListener with action 1 and this
        // fragment.
        new ViewActionClickListener(1, this).onClick(recyclerView);
    }

    public static void handleViewClick(RecommendListFragment fragment, View view) {
        fragment.runRefresh();
    }

    public static void onLoadDataItemClick(RecommendListFragment fragment, int position, Object item, View view) {
        // The item must be a SubscribeBean; its id opens the account page.
        ARouterUtils.openMediaDetail(fragment.context, ((SubscribeBean) item).getId(), null, null);
    }

    @Override
    public void handleRecommendListResult(SubscribeRecommendListResult result) {
        finishRefreshLayout();
        // A null result and a null or empty list all count as no data.
        List<SubscribeBean> list = result == null ? null : result.getList();
        if (list == null || list.isEmpty()) {
            emptyLoad.fail(R.drawable.ic_no_data, getString(R.string.error_nodata));
        } else {
            emptyLoad.ok();
            ((SubscribeListAdapter) adapter).replaceData(list, true);
        }
    }

    @Override
    public void handleError(boolean show, String errorMessage, int showType, String apiVersion) {
        finishRefreshLayout();
        // The error message takes the place of the no-data text, under the same icon.
        emptyLoad.fail(R.drawable.ic_no_data, errorMessage);
    }

    @Override
    public void setPresenter(SubscribeRecommendListWrapper.Presenter presenter) {
        // The presenter must be a SubscribeRecommendListPresenter, or the cast fails.
        this.presenter = (SubscribeRecommendListPresenter) presenter;
    }

    /** The presenter's other results are not shown here. */
    @Override
    public void handleGroupListByCode(MediaGroupListResult result) {
    }

    @Override
    public void handleDelSubscribe(CommonResponse result) {
    }

    @Override
    public void handleAddSubscribe(CommonResponse result) {
    }

    @Override
    public void handleChannelListByCode(ChannelListResult result) {
    }

    @Override
    public void handleGroupMediaListByCode(SubscribeRecommendListResult result) {
    }
}
