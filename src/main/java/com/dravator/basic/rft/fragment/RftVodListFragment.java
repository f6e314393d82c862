/*
 * Lists a live's on-demand programmes. newInstance stores live_id and type in the arguments, and
 * initWidget fills the adapter through RtfEEDuoSFragment.requestPrograms, using live_id as the
 * channel id. A tapped row opens the on-demand detail page.
 */
package com.dravator.basic.rft.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.dao.utils.SiteUtil;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.adapter.RftVodListAdapter;

/**
 * The "点播" page of a live: the live's programmes on demand; a tapped one opens the radio on-demand detail.
 */
public class RftVodListFragment extends BaseFragment {
    public RftVodListAdapter adapter;

    /**
     * type is stored in the arguments but never read in this class.
     */
    public static RftVodListFragment newInstance(String liveId, int type) {
        RftVodListFragment fragment = new RftVodListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("live_id", liveId);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rft_vod_list;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        RecyclerView recyclerView = rootView.findViewById(R.id.rv_vod_list);
        adapter = new RftVodListAdapter(context);
        // Row taps go to a MultiActionListener built with action 5 and this fragment.
        adapter.onItemClickListener = new MultiActionListener(5, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // getArguments must be set, as newInstance does. A failed request sets the list to null,
        // which leaves it empty.
        RtfEEDuoSFragment.requestPrograms(context, getArguments().getString("live_id"), adapter);
    }

    public static void handleItemClick(RftVodListFragment fragment, int position, Object item, View view) {
        ProgramBean program = (ProgramBean) item;
        Bundle bundle = new Bundle();
        bundle.putString("channelId", program.getChannelId());
        bundle.putString("programId", program.getId());
        // Always uses the detail path for type 2, whatever the type argument; the bundle carries
        // the programme's channelId and programId.
        ARouterUtils.navigate(fragment.getActivity(), bundle, SiteUtil.getVodDetailPath(2));
    }
}
