/*
 * Shows a channel's contents in a two-column grid, one page per request. initData reads the
 * "styleCardBean" argument, builds the presenter and hands refresh and load-more to a listener
 * object. loadData asks the presenter for page pageNo of the card's channel. The reply arrives in
 * handleChannelAllContentsResult, which fills the adapter and advances pageNo. A tapped item opens
 * a news list with every loaded item and the paging state.
 */
package com.dravator.basic.main.fragment;

import androidx.recyclerview.widget.GridLayoutManager;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.adapter.ShortVideoFragmentAdapter;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.params.news.GetChannelAllContentsParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.presenter.main.SearchNewsFragmentPresenter;
import com.dravator.basic.dao.wrapper.main.SearchNewsFragmentWrapper;

import java.util.ArrayList;

/**
 * A short-video style card's "more" page: the card channel's videos in two columns, paged; a tap
 * opens the videos from the tapped one.
 */
@Route(path = "/main/NewsShortVideoFragment")
public class NewsShortVideoFragment extends BaseLRecyclerViewFragment implements SearchNewsFragmentWrapper.View {
    /**
     * Set in initData, and replaced whenever setPresenter is called.
     */
    public SearchNewsFragmentWrapper.Presenter presenter;
    public StyleCardBean styleCardBean;

    @Override
    public void initData() {
        super.initData();
        // Without arguments the card stays null, so every later use sends a null channel id and
        // title.
        styleCardBean = getArguments() == null ? null : getArguments().getParcelable("styleCardBean");
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        presenter = new SearchNewsFragmentPresenter(context, this);
        NewsShortVideoRefreshListener listener = new NewsShortVideoRefreshListener(this);
        recyclerView.setOnRefreshListener(listener);
        recyclerView.setOnLoadMoreListener(listener);
    }

    /**
     * Public static forwarders, so an outside listener object can reach the fragment's onRefresh
     * and onLoadMore.
     */
    public static void onListRefresh(NewsShortVideoFragment fragment) {
        fragment.onRefresh();
    }

    public static void onListLoadMore(NewsShortVideoFragment fragment) {
        fragment.onLoadMore();
    }

    @Override
    public BaseRecyclerAdapter getRecyclerViewAdapter() {
        return new ShortVideoFragmentAdapter(context);
    }

    @Override
    public void loadData() {
        GetChannelAllContentsParams params = new GetChannelAllContentsParams();
        params.setChannelId(styleCardBean == null ? null : styleCardBean.getChannelId());
        params.setPageNum(pageNo);
        params.setPageSize(pageSize);
        presenter.searchChannelContents(params);
    }

    @Override
    public void handleChannelAllContentsResult(NewsContentResult result) {
        // The second argument is true only while the first page is being shown.
        mAdapter.replaceData(result.getList(), pageNo == 1);
        recyclerView.refreshComplete(pageSize);
        // result.noMoreData() decides whether load-more stays available.
        recyclerView.setNoMore(result.noMoreData());
        if (mAdapter.getData().isEmpty()) {
            emptyView.setErrorType(EmptyLayout.NODATA);
        } else {
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            // pageNo only moves on when something is listed, so an empty first page is asked for
            // again as page 1. After page 1 arrives with items, pageNo is 2.
            pageNo++;
        }
    }

    @Override
    public void itemClick(int position, Object data, View view) {
        // The adapter's items are copied into a new list. pageNo - 1 is the page last counted as
        // loaded, e.g. 2 after two non-empty pages counted from 1.
        ARouterUtils.openNewsList(new ArrayList<NewsItemBean>(mAdapter.getData()), position, styleCardBean == null ? null : styleCardBean.getChannelId(),
                styleCardBean == null ? null : styleCardBean.getTitle(), false, pageSize, pageNo - 1, 0, null, null, null);
    }

    @Override
    public void handleError(boolean show, String errorMessage, int showType, String apiVersion) {
        // Only showType and errorMessage reach the base handler; show and apiVersion are dropped.
        handleError(showType, errorMessage);
    }

    @Override
    public void setPresenter(SearchNewsFragmentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }
}
