/*
 * Shows the live platform's channel through NewLivePlatformPresenter. initData adds a header built
 * for the channel, then makes two requests: requestNewAppointData, issued only there, and
 * requestNewAppointDetail, which every refresh repeats. The merged result fills the header and
 * sends its playbacks to the list through handleLiveResult. Later pages come from
 * requestNewAppointList and arrive through handleLiveResult alone. Taps open a detail through the
 * header, and any error shows the list error state.
 */
package com.dravator.basic.news.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.base.BaseRecyclerViewFragment;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.dao.model.response.news.NewsLiveContentResult;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData2;
import com.dravator.basic.dao.presenter.news.NewLivePlatformPresenter;
import com.dravator.basic.dao.wrapper.news.LiveNewAppointWrapper;
import com.dravator.basic.news.adapter.LiveNewPreview2VerticalAdapter;
import com.dravator.basic.news.widget.header.LiveNewFragmentRecycleViewHeader;
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/** The live platform's channel: banner, previews, lives on air, recommended lives and columns in the header, the playbacks below it. */
@Route(path = "/news/fragment/liveNewFragment")
public class LiveNewFragment extends BaseRecyclerViewFragment<FragmentBaseRecyclerViewBinding> implements LiveNewAppointWrapper.View {
    /**
     * Created in initData, so refresh and load-more depend on initData having run first.
     */
    public NewLivePlatformPresenter presenter;
    public LiveNewFragmentRecycleViewHeader header;
    private ChannelBean channel;

    @Override
    public void initBundle(@Nullable Bundle bundle) {
        if (bundle != null) {
            channel = bundle.getParcelable("channel");
        }
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        // The rows are LiveNewPreview2VerticalAdapter items, built with null and filled by
        // showListPage.
        return new LiveNewPreview2VerticalAdapter(null);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        hideTitleBar();
        // Built before the requests because handleLiveMergeResult and onItemClick use it; channel
        // stays null without a bundle.
        header = new LiveNewFragmentRecycleViewHeader(context, channel);
        adapter.addHeaderView(header);
        presenter = new NewLivePlatformPresenter(context, this, this);
        // This call is not repeated on refresh, so what it loads is fetched once per initData.
        presenter.requestNewAppointData();
        presenter.requestNewAppointDetail(pageNum);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Only the detail request is repeated here, with the pageNum left by super.onRefresh.
        presenter.requestNewAppointDetail(pageNum);
    }

    /** Later pages list more playbacks (live state 3). */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        presenter.requestNewAppointList(pageNum, 10, 3, 2);
    }

    @Override
    public void handleLiveMergeResult(NewsLiveMergeData2 newsLiveMergeData) {
        // The header takes the whole merge data; only the playback result goes on to the list.
        header.setNewsLiveMergeData(newsLiveMergeData);
        handleLiveResult(newsLiveMergeData.getLivePlaybackResult());
    }

    @Override
    public void handleLiveResult(NewsLiveContentResult liveResult) {
        // Only a missing result shows the error state; an empty list still goes to showListPage.
        if (liveResult == null) {
            showListError();
        } else {
            showListPage(liveResult.getList());
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The cast throws ClassCastException if a row holds anything other than a LiveNewBean;
        // opening the detail is left to the header.
        header.openLiveNewDetail((LiveNewBean) adapter.getItem(position));
    }

    @Override
    public void setPresenter(LiveNewAppointWrapper.Presenter presenter) {
        // The cast throws ClassCastException for any other presenter type.
        this.presenter = (NewLivePlatformPresenter) presenter;
    }

    @Override
    public void handleError(boolean show, String action, int code, String msg) {
        // The arguments are ignored; every error shows the list error state.
        showListError();
    }
}
