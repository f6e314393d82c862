/*
 * Reads searchKey and type in initBundle, builds the list and empty view in initWidget, then
 * creates the presenter and runs the first search in initData. search uses the presenter and
 * handleSearchProgramList uses the adapter, so both must exist before a search runs.
 * Pull-to-refresh and a tap on the empty layout repeat the same search, and each answer replaces
 * the whole list.
 */
package com.dravator.basic.rft.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.dao.model.params.rft.RTFSearchParams;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.dao.presenter.rtf.RftSearchPresenter;
import com.dravator.basic.dao.wrapper.rtf.RftSearchWrapper;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.activity.RftProgramMoreActivity;
import com.dravator.basic.rft.adapter.RftProgramListAdapter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;

/**
 * The search page's radio/TV tab: the programs on demand found for "searchKey", of TV ("type" 1,
 * video rows) or radio ("type" 2, audio rows); a tapped one opens on demand.
 */
@Route(path = "/rft/rftSerachFragment")
public class RftSearchFragment extends BaseFragment implements RftSearchWrapper.View {

    public String searchKey;
    /**
     * 0 when the bundle is null or has no "type"; the adapter then uses row type 1.
     */
    public int type;
    public RftSearchWrapper.Presenter presenter;
    public LRecyclerView recyclerView;
    public EmptyLayout emptyView;
    public RftProgramListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rft_search;
    }

    @Override
    public void initBundle(@Nullable Bundle bundle) {
        if (bundle != null) {
            searchKey = bundle.getString("searchKey");
            type = bundle.getInt("type");
        }
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        recyclerView = rootView.findViewById(R.id.recycler_view);
        emptyView = rootView.findViewById(R.id.empty_view);
        adapter = new RftProgramListAdapter(context);
        // Any type other than 2 gets row type 1.
        adapter.itemType = type == 2 ? 2 : 1;
        adapter.onItemClickListener = (position, data, view) ->
                RftProgramMoreActivity.openProgram((VodProgramBean) data, adapter.getData());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The LRecyclerView shows this view when the list is empty.
        recyclerView.setEmptyView(emptyView);
        recyclerView.setAdapter(new LRecyclerViewAdapter(adapter));
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setOnRefreshListener(this::search);
        // Loading state until the first answer.
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        emptyView.setOnLayoutClickListener(v -> search());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        presenter = new RftSearchPresenter(context, this);
        search();
    }

    public void search() {
        RTFSearchParams params = new RTFSearchParams();
        params.setKeyword(searchKey);
        params.setType(type);
        presenter.searchPrograms(params);
    }

    @Override
    public void handleSearchProgramList(ChoiceListResult result) {
        // Ends the refresh indicator on every answer.
        recyclerView.refreshComplete(pageSize);
        // A null list becomes an empty one, so getData below is never empty because of a null.
        adapter.replaceData(result.getList() != null ? result.getList() : new ArrayList<>(), true);
        if (adapter.getData().isEmpty()) {
            emptyView.setErrorType(EmptyLayout.NO_Search_DATA);
        }
    }

    @Override
    public void handleError(boolean show, String errorMessage, int showType, String apiVersion) {
        recyclerView.refreshComplete(pageSize);
        // When results are already shown, an error keeps them and shows no error page.
        if (adapter.getData().isEmpty()) {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    @Override
    public void setPresenter(RftSearchWrapper.Presenter presenter) {
        // Replaces the presenter created in initData.
        this.presenter = presenter;
    }
}
