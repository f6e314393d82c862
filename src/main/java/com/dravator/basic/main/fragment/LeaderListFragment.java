/*
 * Shows the leaders of one leader channel in a three-column grid. getInstance puts the channel id
 * in the arguments, and initBundle reads it back. initWidget sets up the grid and its adapter, and
 * initData asks the presenter for the list; the result, delivered to handleLeaderList, fills the
 * adapter. A tap on a leader opens the leader detail route carrying the leader bean.
 */
package com.dravator.basic.main.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.utils.HToast;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.dao.model.response.main.LeaderListResult;
import com.dravator.basic.dao.presenter.main.LeaderListPresenter;
import com.dravator.basic.dao.wrapper.main.LeaderWrapper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.LeaderAdapter;

/**
 * Grid of the leaders of one leader channel (0 for all).
 */
public class LeaderListFragment extends BaseFragment implements LeaderWrapper.View {
    /**
     * Read from "channelId"; Bundle.getInt gives 0 when the key is absent.
     */
    private int channelId;
    private LeaderAdapter adapter;
    private LeaderListPresenter presenter;

    public static LeaderListFragment getInstance(int channelId) {
        LeaderListFragment fragment = new LeaderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("channelId", channelId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /** A leader opens the leader detail page with the whole bean under "LEADER_DATA". */
    public static void onLeaderItemClick(int position, Object itemData, View view) {
        Bundle bundle = new Bundle();
        // itemData must be a LeaderBean, because any other type fails this cast.
        bundle.putParcelable("LEADER_DATA", (LeaderBean) itemData);
        ARouter.getInstance().build(ARouterUtils.getLeaderDetailPath()).with(bundle).navigation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_leader_list;
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            channelId = bundle.getInt("channelId");
        }
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new LeaderAdapter(context);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        presenter = new LeaderListPresenter(context, this);
        // The adapter created in initWidget must exist by the time the result reaches
        // handleLeaderList.
        presenter.requestLeaderList2(1, channelId);
    }

    @Override
    public void handleLeaderList(LeaderListResult data) {
        // The whole list replaces the adapter's items; data is expected to be non-null here.
        adapter.setList(data.getList());
    }

    @Override
    public void setPresenter(LeaderWrapper.Presenter presenter) {
    }

    @Override
    public void handleError(boolean show, String errorMessage, int showType, String apiVersion) {
        // Errors appear only as a toast, and the grid keeps whatever items it already shows.
        HToast.show(apiVersion);
    }
}
