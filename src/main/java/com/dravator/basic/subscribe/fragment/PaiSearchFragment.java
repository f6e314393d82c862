/*
 * Shows keyword search results for one media id's posts in a two-column pull-to-refresh grid, and
 * opens a tapped item in the short-video list screen. doSearch stores the keyword and media id and
 * restarts at page 1. loadSearchResult sends them with pageNo to the presenter, whose callbacks
 * handlePaiList and handleError update the adapter, the paging state and the empty view. pageNo
 * and totalSize are shared between those callbacks and itemClick. loadData must run first to
 * create and attach the presenter, and initData must run before doSearch, which casts the adapter.
 */
package com.dravator.basic.subscribe.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.dravator.basic.common.utils.AppStatisticUtils;
import com.dravator.basic.common.utils.DoubleClickUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.common.widget.LoadingDialog;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.core.utils.NewsListParcel;
import com.dravator.basic.dao.model.params.alrecord.GetMyPaipaiParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.CanPaiPaiResponse;
import com.dravator.basic.dao.model.response.subscribe.MediaIdCreateResponse;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.alrecord.PaiListPresenter;
import com.dravator.basic.dao.utils.DataConversionUtil;
import com.dravator.basic.dao.wrapper.alrecord.PaiListWrapper;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.activity.MediaShortVideoListActivity;
import com.dravator.basic.subscribe.adapter.MediaNewsListAdapter;

@Route(path = "/subscribe/fragment/PaiSearchFragment")
public class PaiSearchFragment extends BaseLRecyclerViewFragment implements PaiListWrapper.View, BaseRecyclerAdapter.OnItemViewClickListener {
    private PaiListPresenter mPresenter;
    private String keyWord;
    private String mediaId;
    /**
     * Total item count from the latest response, passed on under the "pages" key when an item is
     * opened.
     */
    private int totalSize = 0;

    @Override
    public void setPresenter(PaiListWrapper.Presenter presenter) {
        mPresenter = (PaiListPresenter) presenter;
    }

    @Override
    public void initData() {
        // Builds the adapter before the view-click listener is set on it, since mAdapter is only
        // assigned inside initRecyclerView.
        initRecyclerView();
        mAdapter.onItemViewClickListener = this;
    }

    private void initRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = getRecyclerViewAdapter();
        mAdapter.onItemClickListener = this;
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        recyclerView.setAdapter(mLRecyclerViewAdapter);
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(23);
        // One listener object drives both pull-to-refresh and load-more.
        PaiSearchRefreshListener refreshListener = new PaiSearchRefreshListener(this);
        recyclerView.setOnLoadMoreListener(refreshListener);
        recyclerView.setOnRefreshListener(refreshListener);
        emptyView.setOnClickListener(v -> handleEmptyViewClick(v));
    }


    @Override
    public BaseRecyclerAdapter getRecyclerViewAdapter() {
        return new MediaNewsListAdapter(activity);
    }

    @Override
    public void loadData() {
        emptyView.setErrorType(EmptyLayout.NO_DATA_LOAD_ERROR);
        // Reuses a presenter already handed in through setPresenter; otherwise one is built here.
        if (mPresenter == null) {
            mPresenter = new PaiListPresenter(activity, this);
        }
        ((MediaNewsListAdapter) mAdapter).listPatternCode = 209;
        mPresenter.attach();
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes handlePaiList replace, rather than append to, the adapter's
        // data.
        pageNo = 1;
        loadSearchResult();
    }

    @Override
    public void onLoadMore() {
        loadSearchResult();
    }

    @Override
    public void handlePaiList(NewsContentResult newsContentResult) {
        LoadingDialog.dismissLoading();
        totalSize = newsContentResult.getTotal();
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // pageNo still holds the page that was requested, so page 1 replaces the list and later
        // pages add to it.
        mAdapter.replaceData(newsContentResult.getList(), pageNo == 1);
        recyclerView.refreshComplete(pageSize);
        // With 3 pages, the first response arrives with pageNo 1, so load-more stays on and pageNo
        // moves to 2. The third response turns load-more off.
        recyclerView.setNoMore(pageNo >= newsContentResult.getPages());
        // An empty list after the response shows the no-result layout and leaves pageNo unchanged,
        // so the next load asks for the same page again.
        if (mAdapter.getData().size() <= 0) {
            showNoSearchContent();
        } else {
            pageNo++;
        }
    }

    @Override
    public void handleUserInfo(UserInfoBean userInfoBean) {

    }

    @Override
    public void handleDelMyPaiPai() {

    }

    @Override
    public void handleCanPaipai(CanPaiPaiResponse canPaiPaiResponse) {

    }

    @Override
    public void handleRegisterMediaId(MediaIdCreateResponse mediaIdCreateResponse) {

    }

    /**
     * Any failure, network or not, ends the refresh spinner and shows the network error layout;
     * tapping that layout retries through handleEmptyViewClick.
     */
    @Override
    public void handleError(boolean isNetError, String msg, int returnCode, String resultbody) {
        LoadingDialog.dismissLoading();
        recyclerView.refreshComplete(pageSize);
        showNetErrorView();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    private void loadSearchResult() {
        // Does nothing until loadData or setPresenter has supplied a presenter.
        if (mPresenter != null) {
            GetMyPaipaiParams getMyPaipaiParams = new GetMyPaipaiParams();
            getMyPaipaiParams.setPageNum(pageNo);
            getMyPaipaiParams.setMediaId(mediaId);
            getMyPaipaiParams.setKeyword(keyWord);
            mPresenter.getMyPaipai(getMyPaipaiParams);
        }
    }

    public void doSearch(String keyWord, String mediaId) {
        this.mediaId = mediaId;
        this.keyWord = keyWord;
        ((MediaNewsListAdapter) mAdapter).searchKeyword = this.keyWord;
        // An empty or null keyword stores the values but starts no request.
        if (!TextUtils.isEmpty(keyWord)) {
            onRefresh();
        }

    }

    @Override
    public void itemClick(int position, Object item, View v) {
        // Ignores a second tap within the double-click window, so the screen is not opened twice.
        if (DoubleClickUtils.isFastDoubleClick()) {
            return;
        }
        NewsItemBean newsItemBean = (NewsItemBean) item;
        Bundle bundle = new Bundle();
        // The whole loaded list goes through the NewsListParcel singleton rather than the Bundle.
        // page_num is pageNo - 1, the last page loaded, because handlePaiList has already advanced
        // pageNo.
        NewsListParcel.INSTANCE.setItems(mAdapter.getData());
        bundle.putInt("page_num", pageNo - 1);
        bundle.putInt("pages", totalSize);
        bundle.putInt("mPosition", position);
        // 209 is the same value that loadData sets as the adapter's listPatternCode.
        bundle.putInt("type", 209);
        bundle.putString("mediaId", mediaId);
        MediaShortVideoListActivity.startAction(activity, bundle);
        AppStatisticUtils.getInstance().clickListNews(DataConversionUtil.buildNewsItemParams(null, null, newsItemBean));
    }

    @Override
    public void itemViewClick(BaseRecyclerAdapter adapter, View v, int position) {
        NewsItemBean item = (NewsItemBean) mAdapter.getItemSafely(position);
        int id = v.getId();
        if (id == R.id.iv_pai_edit) {
            // Shows the review state and the reviewer's remarks
            PromptDialogFragment.DialogBuilder dialogBuilder = new PromptDialogFragment.DialogBuilder();
            // A media state of 2 picks the un-reviewed title; any other state picks the not-passed
            // title.
            dialogBuilder.title = item.getMediaBean().getState() == 2 ? getResources().getString(R.string.string_state_un_reviewed) : getResources().getString(R.string.string_state_not_pass);
            dialogBuilder.message = item.getMediaBean().getAuditMind();
            PromptDialogFragment promptDialogFragment = new PromptDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("PromptDialogFragment", dialogBuilder);
            promptDialogFragment.setArguments(bundle);
            promptDialogFragment.show(getChildFragmentManager(), PromptDialogFragment.class.getName());
        }
    }


    /**
     * Static forwarders to onLoadMore and onRefresh for callers that hold only a fragment
     * reference.
     */
    public static void handleLoadMore(PaiSearchFragment fragment) {
        fragment.onLoadMore();
    }

    public static void handleRefresh(PaiSearchFragment fragment) {
        fragment.onRefresh();
    }

    private void showNoSearchContent() {
        emptyView.setErrorType(EmptyLayout.NO_Search_DATA);
    }

    private void showNetErrorView() {
        emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    private void handleEmptyViewClick(View v) {
        // Without a keyword there is nothing to retry, so the tap is ignored.
        if (!TextUtils.isEmpty(this.keyWord)) {
            emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
            onRefresh();
        }
    }
}
