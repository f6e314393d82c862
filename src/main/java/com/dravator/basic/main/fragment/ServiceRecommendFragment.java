/*
 * Shows the services of a list of service groups flattened into one four-column grid, and opens a
 * service when its cell is tapped. newInstance stores the groups in the arguments. initWidget
 * wires the grid and the click listener to the one adapter field. initData reads the groups back
 * and gives the merged list to that adapter. The adapter is created with the fragment, so it
 * exists before either init method runs.
 */
package com.dravator.basic.main.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.GovernmentServiceListAdapter;

import java.util.ArrayList;
import java.util.List;

/** The services of the given groups as one grid; a tapped service opens. */
public class ServiceRecommendFragment extends BaseFragment {
    /**
     * Argument key used by both the write in newInstance and the read in initData, so the two must
     * use the same string.
     */
    private static final String KEY_GROUPS = "groups";

    private final GovernmentServiceListAdapter adapter = new GovernmentServiceListAdapter();

    public static ServiceRecommendFragment newInstance(ArrayList<ServiceGroupBean> groups) {
        ServiceRecommendFragment fragment = new ServiceRecommendFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(KEY_GROUPS, groups);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_service_recommend;
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setAdapter(adapter);
        // The lambda passes this fragment to the static onServiceItemClick, which needs it for a
        // context.
        adapter.setOnItemClickListener((a, view, i) -> onServiceItemClick(this, a, view, i));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A fragment made without newInstance has no arguments, so groups is null here and the
        // grid is set to an empty list.
        ArrayList<ServiceGroupBean> groups = getArguments() == null ? null : getArguments().getParcelableArrayList(KEY_GROUPS);
        List<ServiceBean> services = new ArrayList<>();
        if (groups != null) {
            // Groups keep their order, and so do the services within each group: groups A [a1, a2]
            // and B [b1] give a1, a2, b1. A group with no service list adds nothing.
            for (ServiceGroupBean group : groups) {
                if (group.getServiceList() != null) {
                    services.addAll(group.getServiceList());
                }
            }
        }
        adapter.setList(services);
    }

    public static void onServiceItemClick(ServiceRecommendFragment fragment, BaseQuickAdapter adapter, View view, int i) {
        // The position indexes the merged list, so the cast to ServiceBean holds for whichever
        // group the item came from.
        ARouterUtils.openService(fragment.getContext(), (ServiceBean) adapter.getItem(i));
    }
}
