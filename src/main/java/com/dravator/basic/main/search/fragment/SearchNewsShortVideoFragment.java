/*
 * Shows one short-video channel's search results as a paged list. newInstance packs the channel,
 * key and optional date range into the arguments, and initBundle reads them back. initData creates
 * the presenter. The first lazy resume, each pull and each load-more send one request that uses
 * the base class's page number and size. On failure, items already shown stay, and the no-content
 * view appears only when the list is empty.
 */
package com.dravator.basic.main.search.fragment;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.dravator.basic.core.adapter.HVideoNewsListAdapter;
import com.dravator.basic.core.base.BaseNewsListFragment;
import com.dravator.basic.core.databinding.FragmentBaseNewsListBinding;
import com.dravator.basic.dao.model.events.SearchEvent;
import com.dravator.basic.dao.model.params.news.GetChannelAllContentsParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.presenter.main.SearchNewsFragmentPresenter;
import com.dravator.basic.dao.wrapper.main.SearchNewsFragmentWrapper;

/**
 * The search tab of a short-video channel: the channel's videos matching the key, paged.
 */
public class SearchNewsShortVideoFragment extends BaseNewsListFragment<FragmentBaseNewsListBinding> implements SearchNewsFragmentWrapper.View {

    public SearchNewsFragmentWrapper.Presenter presenter;
    public String channelId;
    public String searchKey;
    public SearchEvent searchEvent;

    public static SearchNewsShortVideoFragment newInstance(String channelId, String channelName, String searchKey, SearchEvent searchEvent) {
        SearchNewsShortVideoFragment fragment = new SearchNewsShortVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("channelId", channelId);
        bundle.putString("channelName", channelName);
        bundle.putString("search_key", searchKey);
        bundle.putSerializable("search_event", searchEvent);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        channelId = bundle.getString("channelId");
        searchKey = bundle.getString("search_key");
        // Null when no event was passed; requestSearchContents then sends no date range.
        searchEvent = (SearchEvent) bundle.getSerializable("search_event");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The presenter is only assigned here or by setPresenter, so no request may be built
        // before initData has run.
        presenter = new SearchNewsFragmentPresenter(context, this);
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new HVideoNewsListAdapter(context);
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        // On the first visible resume the loading view is shown before the first request goes out.
        showLoading();
        requestSearchContents();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // The request is built after the base class has handled the pull, so it reads pageNum as
        // the base class leaves it.
        requestSearchContents();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // As with a refresh, the request follows the base class's load-more handling and uses the
        // pageNum that handling leaves.
        requestSearchContents();
    }

    public void requestSearchContents() {
        // The params are built fresh on each call. For example, key "rain" with no event sends
        // only the channel, page, size and keyword.
        GetChannelAllContentsParams params = new GetChannelAllContentsParams();
        params.setChannelId(channelId);
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        params.setKeyword(searchKey);
        if (searchEvent != null) {
            params.setStartDate(searchEvent.getStartDate());
            params.setEndDate(searchEvent.getEndDate());
        }
        presenter.searchChannelContents(params);
    }

    @Override
    public void handleChannelAllContentsResult(NewsContentResult result) {
        // Paging stops when the result reports no more data, and the items then go through the
        // base class's list handling.
        noMoreData(result.noMoreData());
        handleNewsList(result.getList());
    }

    @Override
    public void handleError(boolean isLoadMore, String tag, int errorCode, String message) {
        // A failed refresh or load-more keeps the items already loaded visible, and the no-content
        // view is shown only when nothing is in the list.
        if (adapter.getItemCount() > 0) {
            hideEmptyLayout();
        } else {
            showNoContent();
        }
    }

    @Override
    public void setPresenter(SearchNewsFragmentWrapper.Presenter presenter) {
        // Replaces the presenter created in initData.
        this.presenter = presenter;
    }
}
