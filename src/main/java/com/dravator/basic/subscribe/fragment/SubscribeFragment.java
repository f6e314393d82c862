package com.dravator.basic.subscribe.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.core.base.BaseNewsListFragment;
import com.dravator.basic.core.databinding.FragmentBaseNewsListBinding;
import com.dravator.basic.dao.model.params.subscribe.FollowListParams;
import com.dravator.basic.dao.model.params.subscribe.HotListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.presenter.subscribe.SubscribeNewsListPresenter;
import com.dravator.basic.dao.wrapper.subscribe.SubscribeNewsListWrapper;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * A page of the media foot tab (one per main_wemedia_type entry): "type" 0 (推荐) lists the
 * accounts' hot articles, 1 (关注) the articles of the accounts the user follows.
 */
@Route(path = "/subscribe/subscribeFragment")
public class SubscribeFragment extends BaseNewsListFragment<FragmentBaseNewsListBinding> implements SubscribeNewsListWrapper.View {
    public int type;
    public SubscribeNewsListPresenter presenter;

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        type = bundle.getInt("type");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        presenter = new SubscribeNewsListPresenter(context, this);
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new NewsListAdapter(context);
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        showLoading();
        loadList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        loadList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        loadList();
    }

    public void loadList() {
        if (type == 1) {
            FollowListParams params = new FollowListParams();
            params.setPageNum(pageNum);
            params.setPageSize(pageSize);
            presenter.getFollowList(params);
        } else {
            HotListParams params = new HotListParams();
            params.setPageNum(pageNum);
            params.setPageSize(pageSize);
            presenter.getHotList(params);
        }
    }

    /** A short page ends the list; an empty first page shows "no content". */
    public void showResult(NewsContentResult result) {
        handleNewsList(result.getList());
        noMoreData(result.getList() == null || result.getList().size() < pageSize);
        if (adapter.getData().isEmpty()) {
            showNoContent();
        } else {
            hideEmptyLayout();
        }
    }

    @Override
    public void handleHotListResult(NewsContentResult result) {
        showResult(result);
    }

    @Override
    public void handleFollowListResult(NewsContentResult result) {
        showResult(result);
    }

    @Override
    public void handleError(boolean show, String errorMessage, int showType, String apiVersion) {
        finishRefreshLayout();
        if (isRefresh) {
            showNoContent();
        }
    }

    @Override
    public void setPresenter(SubscribeNewsListWrapper.Presenter presenter) {
        this.presenter = (SubscribeNewsListPresenter) presenter;
    }

    /** Results of the presenter's other lists are not shown here. */
    @Override
    public void handleRecommendListResult(SubscribeRecommendListResult result) {
    }

    @Override
    public void handleSearchListResult(NewsContentResult result) {
    }

    @Override
    public void handleNewsList(NewsContentResult result) {
    }
}
