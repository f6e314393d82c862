package com.dravator.basic.subscribe.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.core.base.BaseNewsListFragment;
import com.dravator.basic.core.databinding.FragmentBaseNewsListBinding;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.presenter.subscribe.SubscribeNewsListPresenter;
import com.dravator.basic.dao.wrapper.subscribe.SubscribeNewsListWrapper;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/** Media-account articles; type 2 (the search pages' "mp" and "文章" tabs) lists those found for "searchKey". */
@Route(path = "/subscribe/fragment/SubscribeNewsFragment")
public class SubscribeNewsFragment extends BaseNewsListFragment<FragmentBaseNewsListBinding> implements SubscribeNewsListWrapper.View {
    public int type;
    public String searchKey;
    public SubscribeNewsListPresenter presenter;

    /** The third argument's use isn't told by its callers; it is not read here. */
    public static SubscribeNewsFragment getNewInstance(int type, String searchKey, boolean unused) {
        SubscribeNewsFragment fragment = new SubscribeNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("searchKey", searchKey);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        type = bundle.getInt("type");
        searchKey = bundle.getString("searchKey");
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
        presenter.searchNewsList(pageNum, searchKey);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        presenter.searchNewsList(pageNum, searchKey);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        presenter.searchNewsList(pageNum, searchKey);
    }

    /** A page with no items ends the list; an empty first page shows "no content". */
    @Override
    public void handleNewsList(NewsContentResult result) {
        handleNewsList(result.getList());
        noMoreData(result.getList() == null || result.getList().isEmpty());
        if (adapter.getData().isEmpty()) {
            showNoContent();
        } else {
            hideEmptyLayout();
        }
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
    public void handleHotListResult(NewsContentResult result) {
    }

    @Override
    public void handleRecommendListResult(SubscribeRecommendListResult result) {
    }

    @Override
    public void handleSearchListResult(NewsContentResult result) {
    }

    @Override
    public void handleFollowListResult(NewsContentResult result) {
    }
}
