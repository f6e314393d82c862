/*
 * Lists shots in a recycler view backed by a BurstListAdapter set to view type 3. The
 * ShotListPresenter requests the list with a fresh ListParams on the first data load, on
 * pull-to-refresh and on empty-view retry. Results return through handleShotList to showListPage,
 * and errors go to showListError. onRefresh and the retry both use the presenter, which initData
 * creates if none was injected.
 */
package com.dravator.basic.me.shot;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.dravator.basic.core.base.BaseRecyclerViewFragment;
import com.dravator.basic.dao.model.params.shot.ListParams;
import com.dravator.basic.dao.model.response.shot.ShotListResoponse;
import com.dravator.basic.dao.presenter.shot.ShotListPresenter;
import com.dravator.basic.dao.wrapper.shot.ShotListWrapper;
import com.dravator.basic.me.adapter.BurstListAdapter;
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding;

/**
 * The lighthouse tab or channel: the shots (ShotListPresenter.requestShotList) in ShotListHolder rows
 * (BurstListAdapter type 3: title, date, visits, handled state, pictures).
 */
@Route(path = "/me/videoListFragment")
public class VideoListFragment extends BaseRecyclerViewFragment<FragmentBaseRecyclerViewBinding> implements ShotListWrapper.View {
    /**
     * Created in initData only when setPresenter has not already supplied one.
     */
    public ShotListPresenter presenter;

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        BurstListAdapter burstListAdapter = new BurstListAdapter(context);
        // viewType is set before the adapter is returned, so the adapter is configured before any
        // row binds.
        burstListAdapter.viewType = 3;
        return burstListAdapter;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        hideTitleBar();
        // Keeps a presenter injected through setPresenter instead of replacing it.
        if (presenter == null) {
            presenter = new ShotListPresenter(context, this);
        }
        presenter.requestShotList(new ListParams());
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        presenter.requestShotList(new ListParams());
    }

    @Override
    public void onClickEmptyLayout() {
        // Goes through the static handler with a null view, which the handler never reads.
        onViewClick(this, null);
    }

    /** The empty view's retry. */
    public static void onViewClick(VideoListFragment fragment, View view) {
        // Starts the base fragment's refresh, then requests the list again with default params.
        fragment.runRefresh();
        fragment.presenter.requestShotList(new ListParams());
    }

    @Override
    public void handleShotList(ShotListResoponse response) {
        showListPage(response.getList());
    }

    @Override
    public void setPresenter(ShotListWrapper.Presenter presenter) {
        // The cast throws ClassCastException for any presenter that is not a ShotListPresenter.
        this.presenter = (ShotListPresenter) presenter;
    }

    @Override
    public void handleError(boolean show, String errorMessage, int showType, String apiVersion) {
        // Every failure shows the same list error state, whatever the flags, message or type.
        showListError();
    }
}
