/*
 * Shows the live channel through LiveAppointmentPresenter. initData builds a header for the
 * channel and makes the first request, and a refresh makes the same request again. Results come
 * back through handleLiveMergeResult, which feeds the header and passes the playback part on to
 * handleLiveResult for the list. Later pages arrive through handleLiveResult alone. Row taps go to
 * the header, and every error shows the list's error state.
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
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData;
import com.dravator.basic.dao.presenter.news.LiveAppointmentPresenter;
import com.dravator.basic.dao.wrapper.news.LiveAppointWrapper;
import com.dravator.basic.news.widget.header.LiveFragmentRecycleViewHeader;
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/** The live channel: previews and lives on air in the header, the playbacks listed below it. */
@Route(path = "/news/fragment/liveFragment")
public class LiveFragment extends BaseRecyclerViewFragment<FragmentBaseRecyclerViewBinding> implements LiveAppointWrapper.View {
    /**
     * Created in initData, so refresh and load-more rely on initData having run first.
     */
    public LiveAppointmentPresenter presenter;
    public LiveFragmentRecycleViewHeader header;
    private ChannelBean channel;

    @Override
    public void initBundle(@Nullable Bundle bundle) {
        if (bundle != null) {
            channel = bundle.getParcelable("channel");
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
        // Built before the first request because handleLiveMergeResult and onItemClick write into
        // it; channel is null when no bundle was passed.
        header = new LiveFragmentRecycleViewHeader(context, channel);
        adapter.addHeaderView(header);
        presenter = new LiveAppointmentPresenter(context, this, this);
        presenter.requestCancelAppoint(pageNum);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // A refresh repeats the initial call with the pageNum left by super.onRefresh, while
        // load-more uses requestLiveAppoint instead.
        presenter.requestCancelAppoint(pageNum);
    }

    /** Later pages list more playbacks (state 3) of all lives. */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        presenter.requestLiveAppoint(pageNum, 10, 3, 2);
    }

    @Override
    public void handleLiveMergeResult(NewsLiveMergeData newsLiveMergeData) {
        // The header receives the whole merge data; only its playback part reaches the list.
        header.setNewsLiveMergeData(newsLiveMergeData);
        handleLiveResult(newsLiveMergeData.getLivePlaybackResult());
    }

    @Override
    public void handleLiveResult(NewsContentResult liveResult) {
        // A missing result switches to the error state; a result with an empty list still goes to
        // showListPage.
        if (liveResult == null) {
            showListError();
        } else {
            showListPage(liveResult.getList());
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Row taps are not handled here: the header's onItemClick gets the item and its position.
        header.onItemClick(adapter.getItem(position), position);
    }

    @Override
    public void setPresenter(LiveAppointWrapper.Presenter presenter) {
        // The cast throws ClassCastException for any other presenter type.
        this.presenter = (LiveAppointmentPresenter) presenter;
    }

    @Override
    public void handleError(boolean show, String action, int code, String msg) {
        // All four arguments are ignored; every error ends in the same list error state.
        showListError();
    }
}
