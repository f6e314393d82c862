/*
 * Lists video news. initData and pull-to-refresh both send a fresh VideoNewsParams to the
 * presenter, which answers through handleVideoNewsList, and the result's list goes to showListPage
 * from the base class. Tapping a row casts it to NewsItemBean and opens its detail page. Any error
 * shows the list's error state.
 */
package com.dravator.basic.news.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.dravator.basic.core.adapter.VideoListDarkAdapter;
import com.dravator.basic.core.base.BaseRecyclerViewFragment;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.params.news.VideoNewsParams;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsVideoListResult;
import com.dravator.basic.dao.presenter.news.VideoListPresenter;
import com.dravator.basic.dao.wrapper.news.VideoListWrapper;
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding;

/**
 * The video foot tab (MainFragment, tool type video): the video news list (VideoListPresenter.loadVideoNewsList)
 * in the dark video rows (VideoListDarkAdapter); a row opens its news.
 */
@Route(path = "/news/videoFragment")
public class VideoFragment extends BaseRecyclerViewFragment<FragmentBaseRecyclerViewBinding> implements VideoListWrapper.View {
    public VideoListPresenter presenter;

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new VideoListDarkAdapter(context);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        hideTitleBar();
        presenter = new VideoListPresenter(context, this);
        // The presenter is created before this first request, and onRefresh relies on it already
        // existing.
        presenter.loadVideoNewsList(new VideoNewsParams());
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Refresh sends default params, the same request as the first load, so it always fetches
        // from the start.
        presenter.loadVideoNewsList(new VideoNewsParams());
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        ARouterUtils.openNewsDetail(context, (NewsItemBean) adapter.getItem(position), null);
    }

    @Override
    public void handleVideoNewsList(NewsVideoListResult newsVideoListResult) {
        // The result must be non-null here; its list goes to the base class's page handling.
        showListPage(newsVideoListResult.getList());
    }

    @Override
    public void setPresenter(VideoListWrapper.Presenter presenter) {
        this.presenter = (VideoListPresenter) presenter;
    }

    @Override
    public void handleError(boolean show, String errorMessage, int showType, String apiVersion) {
        showListError();
    }
}
