/*
 * Lists the programs matching "search_key" with the type from "vodType" in a refreshable list
 * without load-more. initData binds the views, sets the adapter's row type and calls loadData, and
 * pull-to-refresh and a tap on the empty view call loadData again. The presenter answers through
 * handleChoiceListResult, which replaces the whole list, or through handleError; both end the
 * refresh. A tapped row opens the on-demand detail page with the full current list.
 */
package com.dravator.basic.rft.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.params.rft.VodMoreListParams;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.dao.presenter.rtf.VodMoreListPresenter;
import com.dravator.basic.dao.wrapper.rtf.VodMoreListWrapper;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.adapter.RftProgramListAdapter;
import com.dravator.xinhuasdk.utils.HToast;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The "more" page of a VOD category or of the search page's program header: the programs for
 * "search_key" (the title), as videos ("vodType" 1) or audio rows; a tapped one opens on demand.
 */
@Route(path = "/rft/RftProgramMoreActivity")
public class RftProgramMoreActivity extends BaseActivity<VodMoreListPresenter> implements VodMoreListWrapper.View {

    public String searchKey;
    public int vodType;
    public LRecyclerView recyclerView;
    public EmptyLayout emptyView;
    public RftProgramListAdapter adapter;

    @Override
    public int getContentView() {
        return R.layout.activity_rft_program_more;
    }

    @Override
    public void initData() {
        searchKey = getIntent().getStringExtra("search_key");
        // A missing vodType defaults to 1, so the page shows row type 1 unless the intent says
        // otherwise.
        vodType = getIntent().getIntExtra("vodType", 1);
        TextView title = rootView.findViewById(R.id.tv_title);
        title.setText(searchKey);
        rootView.findViewById(R.id.iv_back).setOnClickListener(v -> handleViewClick(this, v));
        recyclerView = rootView.findViewById(R.id.recycler_view);
        emptyView = rootView.findViewById(R.id.empty_view);
        adapter = new RftProgramListAdapter(this);
        // vodType 1 gives row type 1, and any other value gives 2; for example, vodType 2 or 3
        // both give row type 2.
        adapter.itemType = vodType == 1 ? 1 : 2;
        adapter.onItemClickListener = (position, data, view) -> openProgram((VodProgramBean) data, adapter.getData());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list uses this view as its empty view, and the result handlers set its state.
        recyclerView.setEmptyView(emptyView);
        recyclerView.setAdapter(new LRecyclerViewAdapter(adapter));
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setOnRefreshListener(this::loadData);
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        emptyView.setOnLayoutClickListener(v -> loadData());
        // The presenter must exist before loadData, which sends the same keyword and type on every
        // call.
        presenter = new VodMoreListPresenter(this, this);
        loadData();
    }

    public void loadData() {
        VodMoreListParams params = new VodMoreListParams();
        params.setKeyword(searchKey);
        params.setType(vodType);
        presenter.loadVodMoreList(params);
    }

    /** The title bar's back button. */
    public static void handleViewClick(RftProgramMoreActivity activity, View view) {
        if (view.getId() == R.id.iv_back) {
            activity.finish();
        }
    }

    /** Opens a program on demand with the same extras the search page's program header sends (its list as KEY_DATA). */
    public static void openProgram(VodProgramBean bean, List<VodProgramBean> list) {
        Bundle bundle = new Bundle();
        bundle.putString("programId", bean.getProgramId());
        bundle.putString("PID", bean.getId());
        bundle.putString("snippetId", bean.getId());
        bundle.putString("share_url", bean.getShareUrl());
        // The detail page uses the opposite coding: program type 1 sends 0, and any other type
        // sends 1.
        bundle.putInt("type", bean.getType() == 1 ? 0 : 1);
        bundle.putInt("page_num", 1);
        // The list is copied into a new ArrayList because putParcelableArrayList takes an
        // ArrayList.
        bundle.putParcelableArrayList("KEY_DATA", new ArrayList<>(list));
        ARouterUtils.navigate(null, bundle, "/rft/RftVodDetailHaveCommentActivity");
    }

    @Override
    public void handleChoiceListResult(ChoiceListResult result) {
        // The refresh header is finished before the data changes, on success and on error alike.
        recyclerView.refreshComplete(pageSize);
        // A missing list becomes an empty one, so a result without data clears the old rows and
        // then shows the no-data state.
        adapter.replaceData(result.getList() != null ? result.getList() : new ArrayList<>(), true);
        if (adapter.getData().isEmpty()) {
            emptyView.setErrorType(EmptyLayout.NODATA);
        }
    }

    @Override
    public void handleError(boolean show, String errorMessage, int showType, String apiVersion) {
        recyclerView.refreshComplete(pageSize);
        // A toast appears only when the error asks to be shown and carries text.
        if (show && !TextUtils.isEmpty(errorMessage)) {
            HToast.show(errorMessage);
        }
        // Old rows stay visible on error; the error page appears only when nothing is listed.
        if (adapter.getData().isEmpty()) {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    @Override
    public void setPresenter(VodMoreListWrapper.Presenter presenter) {
        this.presenter = (VodMoreListPresenter) presenter;
    }
}
