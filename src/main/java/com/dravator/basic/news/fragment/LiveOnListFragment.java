/*
 * Lists lives on air. initBundle takes the lives already known to the caller, initData shows them
 * at once, and then requests the server's page through LiveAppointmentPresenter. The first load,
 * refresh and load-more all use the same request, and every result goes through handleLiveResult.
 * A tap opens the news detail of that row.
 */
package com.dravator.basic.news.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.core.base.BaseRecyclerViewFragment;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.presenter.news.LiveAppointmentPresenter;
import com.dravator.basic.dao.wrapper.news.LiveAppointWrapper;
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

/** The lives on air: those the live channel passed, then the server's pages of them (state 2). */
@Route(path = "/news/fragment/LiveOnListFragment")
public class LiveOnListFragment extends BaseRecyclerViewFragment<FragmentBaseRecyclerViewBinding> implements LiveAppointWrapper.View {
    public LiveAppointmentPresenter presenter;
    /**
     * Read from the bundle key "liveOnList"; it stays null when no bundle or key was given.
     */
    private List<NewsItemBean> liveOnList;

    @Override
    public void initBundle(@Nullable Bundle bundle) {
        if (bundle != null) {
            liveOnList = bundle.getParcelableArrayList("liveOnList");
        }
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new NewsListAdapter(context);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        hideTitleBar();
        presenter = new LiveAppointmentPresenter(context, this, this);
        // The passed lives are put on screen before the server is asked, so the list is not blank
        // while the first request runs.
        if (liveOnList != null) {
            adapter.setList(liveOnList);
        }
        // First load, refresh and load-more make this same call; only pageNum, kept by the base
        // class, tells them apart.
        presenter.requestLiveAppoint(pageNum, 10, 2, 2);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        presenter.requestLiveAppoint(pageNum, 10, 2, 2);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        presenter.requestLiveAppoint(pageNum, 10, 2, 2);
    }

    @Override
    public void handleLiveResult(NewsContentResult liveResult) {
        // A missing result shows the error state; an empty list still goes to showListPage.
        if (liveResult == null) {
            showListError();
        } else {
            showListPage(liveResult.getList());
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The cast throws ClassCastException if a row is not a NewsItemBean; no extra argument is
        // passed, hence the null.
        ARouterUtils.openNewsDetail(context, (NewsItemBean) adapter.getItem(position), null);
    }

    @Override
    public void setPresenter(LiveAppointWrapper.Presenter presenter) {
        this.presenter = (LiveAppointmentPresenter) presenter;
    }

    @Override
    public void handleError(boolean show, String action, int code, String msg) {
        // The arguments are ignored; every error shows the list error state.
        showListError();
    }
}
