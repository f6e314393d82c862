package com.dravator.basic.subscribe.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.core.base.BaseNewsListFragment;
import com.dravator.basic.core.databinding.FragmentBaseNewsListBinding;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.events.MediaFollowEvent;
import com.dravator.basic.dao.model.params.subscribe.FollowListParams;
import com.dravator.basic.dao.model.params.subscribe.HotListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.presenter.subscribe.SubscribeNewsListPresenter;
import com.dravator.basic.dao.wrapper.subscribe.SubscribeNewsListWrapper;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Media-account articles: type 2 (the search pages' "mp" and "文章" tabs) lists those found for "searchKey"; as the
 * media foot tab's pages (route /subscribe/subscribeFragment, one per main_wemedia_type entry) type 0 (推荐) lists the
 * accounts' hot articles, 1 (关注) the articles of the accounts the user follows.
 */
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangedEvent(LoginSuccessEvent event) {
        reloadFollowList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMediaFollowEvent(MediaFollowEvent event) {
        reloadFollowList();
    }

    /** 关注 lists the signed-in user's follows: a sign-in or sign-out reloads it, as does a follow made elsewhere. */
    private void reloadFollowList() {
        if (type == 1 && presenter != null) {
            runRefresh();
        }
    }

    public void loadList() {
        if (type == 2) {
            presenter.searchNewsList(pageNum, searchKey);
        } else if (type == 1) {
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

    /** A page with no items ends the list; an empty first page shows "no content". */
    @Override
    public void handleNewsList(NewsContentResult result) {
        showResult(result, result.getList() == null || result.getList().isEmpty());
    }

    /** A short page ends the hot and follow lists. */
    @Override
    public void handleHotListResult(NewsContentResult result) {
        showResult(result, result.getList() == null || result.getList().size() < pageSize);
    }

    @Override
    public void handleFollowListResult(NewsContentResult result) {
        handleHotListResult(result);
    }

    private void showResult(NewsContentResult result, boolean last) {
        handleNewsList(result.getList());
        noMoreData(last);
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
    public void handleRecommendListResult(SubscribeRecommendListResult result) {
    }

    @Override
    public void handleSearchListResult(NewsContentResult result) {
    }
}
