/*
 * Lists the user's bursts. onCreateView sets up the RecyclerView, its BurstListAdapter and a
 * BurstListPresenter, and each onResume asks the presenter for the list again with empty
 * MyBurstParams. The result replaces the adapter's rows in one go, with no paging. The submit
 * button's clicks go through a ViewClickDispatcher built with 29 and this fragment, and
 * onBurstListViewClick opens BurstSubmitActivity.
 */
package com.dravator.basic.me.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import app.ui.listeners.ViewClickDispatcher;
import com.dravator.basic.dao.model.params.burst.MyBurstParams;
import com.dravator.basic.dao.model.response.burst.MyBurstResult;
import com.dravator.basic.dao.presenter.burst.BurstListPresenter;
import com.dravator.basic.dao.wrapper.burst.BurstListWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.activity.BurstSubmitActivity;
import com.dravator.basic.me.adapter.BurstListAdapter;

/** The user's bursts (news tips), listed from the server (BurstListPresenter); its submit button opens BurstSubmitActivity. */
@Route(path = "/me/burstFragment")
public class BurstListFragment extends Fragment implements BurstListWrapper.View {
    private BurstListPresenter presenter;
    private BurstListAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_burst_list, container, false);
        root.findViewById(R.id.btn_burst_submit).setOnClickListener(new ViewClickDispatcher(29, this));
        RecyclerView list = root.findViewById(R.id.rv_burst_list);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new BurstListAdapter(requireContext());
        list.setAdapter(adapter);
        // The presenter is made here, so onResume, which runs after onCreateView, finds it set.
        presenter = new BurstListPresenter(requireContext(), this);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requesting on every resume reloads the list when the user comes back, for example from
        // BurstSubmitActivity.
        presenter.getMyBurstList(new MyBurstParams());
    }

    @Override
    public void handleBurstListResult(MyBurstResult data) {
        adapter.setList(data.getList());
    }

    @Override
    public void setPresenter(BurstListWrapper.Presenter presenter) {
    }

    @Override
    public void handleError(boolean show, String errorMessage, int showType, String apiVersion) {
    }

    public static void onBurstListViewClick(BurstListFragment fragment, View view) {
        fragment.startActivity(new Intent(fragment.requireContext(), BurstSubmitActivity.class));
    }
}
