/*
 * Shows a search's program results as a paged list across all channels. The key and optional date
 * range come from the arguments. The first lazy resume, each pull and each load-more send one
 * request built from the base class's page fields. handleSearchVodResult fills the adapter,
 * replacing its items on a refresh and appending them otherwise.
 */
package com.dravator.basic.main.search.fragment;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.dravator.basic.core.base.BaseNewsListFragment;
import com.dravator.basic.core.databinding.FragmentBaseNewsListBinding;
import com.dravator.basic.dao.model.events.SearchEvent;
import com.dravator.basic.dao.model.params.news.GetChannelAllContentsParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.dao.presenter.main.SearchNewsFragmentPresenter;
import com.dravator.basic.dao.wrapper.main.SearchNewsFragmentWrapper;
import com.dravator.basic.main.search.adapter.SearchProgramAdapter;

/**
 * The program tab of a search: the radio/TV programs matching the key, paged.
 */
public class SearchProgramFragment extends BaseNewsListFragment<FragmentBaseNewsListBinding> implements SearchNewsFragmentWrapper.View {

    public SearchNewsFragmentWrapper.Presenter presenter;
    public String searchKey;
    public SearchEvent searchEvent;

    public static SearchProgramFragment newInstance(String channelId, String searchKey, SearchEvent searchEvent) {
        SearchProgramFragment fragment = new SearchProgramFragment();
        Bundle bundle = new Bundle();
        bundle.putString("channelId", channelId);
        bundle.putString("search_key", searchKey);
        bundle.putSerializable("search_event", searchEvent);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        searchKey = bundle.getString("search_key");
        // Null when no event was passed; the request then carries no date range.
        searchEvent = (SearchEvent) bundle.getSerializable("search_event");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        presenter = new SearchNewsFragmentPresenter(context, this);
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        // The adapter receives the key string at creation, so reassigning searchKey later does not
        // reach it.
        return new SearchProgramAdapter(searchKey);
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        showLoading();
        requestPrograms();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        requestPrograms();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        requestPrograms();
    }

    public void requestPrograms() {
        // Unlike the channel tab, no channel id is set. The request carries page, size, key and,
        // when an event exists, its start and end dates.
        GetChannelAllContentsParams params = new GetChannelAllContentsParams();
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        params.setKeyword(searchKey);
        if (searchEvent != null) {
            params.setStartDate(searchEvent.getStartDate());
            params.setEndDate(searchEvent.getEndDate());
        }
        presenter.loadChannelAllContents(params);
    }

    @Override
    public void handleSearchVodResult(VodProgramListResult result) {
        // The refresh or load-more indicator is stopped first, whatever the result holds.
        finishRefreshLayout();
        // A null result or list shows no content, but an empty list does so only on a refresh. An
        // empty load-more page keeps the shown items and falls through: 0 is below pageSize, so
        // paging ends, and addData appends nothing.
        if (result == null || result.getList() == null || (isRefresh && result.getList().isEmpty())) {
            showNoContent();
            return;
        }
        hideEmptyLayout();
        // A short page ends paging. With a pageSize of 20, a page of 20 leaves load-more on, while
        // a page of 13 turns it off.
        noMoreData(result.getList().size() < pageSize);
        // A refresh replaces the whole list; a load-more adds its page after the items already
        // shown.
        if (isRefresh) {
            adapter.setList(result.getList());
        } else {
            adapter.addData(result.getList());
        }
    }

    @Override
    public void handleChannelAllContentsResult(NewsContentResult result) {
    }

    @Override
    public void handleError(boolean isLoadMore, String tag, int errorCode, String message) {
        // Unlike the short-video tab, this does not hide the empty layout when items exist. It
        // shows the no-content view only when the list is empty.
        if (adapter.getItemCount() == 0) {
            showNoContent();
        }
    }

    @Override
    public void setPresenter(SearchNewsFragmentWrapper.Presenter presenter) {
        // Replaces the presenter created in initData.
        this.presenter = presenter;
    }
}
