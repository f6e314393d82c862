/*
 * Pages through news tagged with a leader's label code. newIntent stores the leader detail in the
 * arguments, and initData creates the presenter, shows loading and requests the first page.
 * Refresh and load-more let the base class run first, then call requestPage, which rebuilds the
 * parameters from the arguments on every request. A result hides the empty layout, passes on
 * whether more pages remain, and hands the items to the base list handling.
 */
package com.dravator.basic.main.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.core.base.BaseNewsListFragment;
import com.dravator.basic.core.databinding.FragmentBaseNewsListBinding;
import com.dravator.basic.dao.logic.main.RequestLeaderNewsContentLogic;
import com.dravator.basic.dao.model.params.main.LeaderNewsContentParams;
import com.dravator.basic.dao.model.response.main.LeaderDetailBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.presenter.main.LeaderNewsContentPresenter;
import com.dravator.basic.dao.wrapper.main.LeaderNewsContentWrapper;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * A leader's news: the paged list of the content labelled with the leader's label code.
 */
public class LeaderNewsContentFragment extends BaseNewsListFragment<FragmentBaseNewsListBinding> implements LeaderNewsContentWrapper.View {

    public LeaderNewsContentPresenter presenter;

    public static LeaderNewsContentFragment newIntent(LeaderDetailBean detailBean) {
        LeaderNewsContentFragment fragment = new LeaderNewsContentFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("LEADER_DETAIL", detailBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        presenter = new LeaderNewsContentPresenter(context, this);
        showLoading();
        requestPage();
    }

    private void requestPage() {
        // The detail is read again from the arguments on each request; without it, the label code
        // is sent as null.
        LeaderDetailBean detailBean = getArguments() == null ? null : getArguments().getParcelable("LEADER_DETAIL");
        LeaderNewsContentParams params = new LeaderNewsContentParams();
        params.setLabelCode(detailBean == null ? null : detailBean.getLabelCode());
        // pageNum and pageSize belong to the base class, which is why refresh and load-more call
        // super before requestPage reads them.
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        presenter.sendRequest(params, RequestLeaderNewsContentLogic.class);
    }

    @Override
    public void handleLeaderNewsContent(NewsContentResult data) {
        hideEmptyLayout();
        // The result's own flag goes to the list before the items, so the list knows whether more
        // pages remain.
        noMoreData(data.noMoreData());
        handleNewsList(data.getList());
    }

    @Override
    public void handleError(boolean isMyUrl, String url, int code, String msg) {
        // Any request error shows the list's error state, whatever the code or message.
        showListError();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // super runs first so that any page reset it makes is in place before the request is
        // built.
        super.onRefresh(refreshLayout);
        requestPage();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        requestPage();
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        // Items are drawn by the shared news list adapter.
        return new NewsListAdapter(context);
    }

    @Override
    public void setPresenter(LeaderNewsContentWrapper.Presenter presenter) {
        // Only a LeaderNewsContentPresenter is accepted; any other implementation fails this cast.
        this.presenter = (LeaderNewsContentPresenter) presenter;
    }
}
