/*
 * Searches media accounts by a key passed in the arguments and lists the matches. getNewInstance
 * stores the key under "search_key", initWidget reads it back, builds the list and runs search,
 * and the presenter answers in handleSearchDgMediaResult or handleError. search is the one request
 * path: the first load uses it, and handleViewClick, for the empty view, calls it again with the
 * same key. Row clicks go through a CallbackDispatcher, and onLoadDataItemClick opens the account.
 */
package com.dravator.basic.subscribe.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.params.subscribe.SearchMediaItemParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.presenter.subscribe.SubscribeNewsListPresenter;
import com.dravator.basic.dao.wrapper.subscribe.SubscribeNewsListWrapper;
import com.dravator.basic.main.utils.CallbackDispatcher;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.adapter.SubscribeListAdapter;

import java.util.List;

/**
 * Media accounts found for a search key (the "media" tab of the subscribe search); a tap opens
 * the account, a tap on the empty page searches again.
 */
public class SubcribeMeidaFragment extends BaseFragment implements SubscribeNewsListWrapper.View {
    /**
     * Keyword for every search; null when the fragment was made without arguments.
     */
    public String searchKey;
    public SubscribeNewsListPresenter presenter;
    public RecyclerView recyclerView;
    public EmptyLayout emptyView;
    public SubscribeListAdapter adapter;

    /**
     * Fragment arguments are restored when the fragment is re-created, so the key survives there
     * rather than only in the field.
     */
    public static SubcribeMeidaFragment getNewInstance(String searchKey) {
        SubcribeMeidaFragment fragment = new SubcribeMeidaFragment();
        Bundle bundle = new Bundle();
        bundle.putString("search_key", searchKey);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_subscribe_media;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        // Read here, before search runs at the end of this method.
        searchKey = getArguments() == null ? null : getArguments().getString("search_key");
        recyclerView = rootView.findViewById(R.id.recycler_view);
        emptyView = rootView.findViewById(R.id.empty_view);
        adapter = new SubscribeListAdapter(context, 2);
        adapter.onItemViewClickListener = new CallbackDispatcher(0, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // The empty view's tap goes through a ViewActionClickListener with action 3 and this
        // fragment.
        emptyView.setOnLayoutClickListener(new ViewActionClickListener(3, this));
        presenter = new SubscribeNewsListPresenter(context, this);
        // The first search runs as soon as the view is built.
        search();
    }

    public void search() {
        // Each search first shows the loading state, which the reply or the error then replaces.
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        SearchMediaItemParams params = new SearchMediaItemParams();
        // A null key is passed on as is.
        params.setKeyword(searchKey);
        presenter.searchMediaItem(params);
    }

    @Override
    public void handleSearchDgMediaResult(SubscribeRecommendListResult result) {
        List<SubscribeBean> list = result == null ? null : result.getList();
        // Each reply replaces the list; a null result gives a null list here.
        adapter.replaceData(list, true);
        // No results show the search-specific empty view rather than the general no-data one.
        emptyView.setErrorType(list == null || list.isEmpty() ? EmptyLayout.NO_Search_DATA : EmptyLayout.HIDE_LAYOUT);
    }

    @Override
    public void handleError(boolean show, String errorMessage, int showType, String apiVersion) {
        // Every error shows the network-error view, whatever rows are already listed.
        emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void setPresenter(SubscribeNewsListWrapper.Presenter presenter) {
        // The presenter must be a SubscribeNewsListPresenter, or the cast fails.
        this.presenter = (SubscribeNewsListPresenter) presenter;
    }

    /** Results of the presenter's other lists are not shown here. */
    @Override
    public void handleHotListResult(NewsContentResult result) {
    }

    @Override
    public void handleRecommendListResult(SubscribeRecommendListResult result) {
    }

    @Override
    public void handleSearchListResult(NewsContentResult result) {
    }

    @Override
    public void handleFollowListResult(NewsContentResult result) {
    }

    @Override
    public void handleNewsList(NewsContentResult result) {
    }

    public static void handleViewClick(SubcribeMeidaFragment fragment, View view) {
        // A retry searches again with the same key.
        fragment.search();
    }

    public static void onLoadDataItemClick(SubcribeMeidaFragment fragment, BaseRecyclerAdapter adapter, View view, int position) {
        // The item is looked up by position and type-checked, so anything that is not a
        // SubscribeBean, null included, opens nothing.
        Object item = adapter.getItem(position);
        if (item instanceof SubscribeBean) {
            ARouterUtils.openMediaDetail(fragment.activity, ((SubscribeBean) item).getId(), null, null);
        }
    }
}
