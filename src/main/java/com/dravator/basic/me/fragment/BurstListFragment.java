package com.dravator.basic.me.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import app.ui.listeners.ViewClickDispatcher;
import com.dravator.basic.me.R;
import com.dravator.basic.me.activity.BurstSubmitActivity;

/** The user's bursts (news tips); its submit button opens BurstSubmitActivity. */
@Route(path = "/me/burstFragment")
public class BurstListFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_burst_list, container, false);
        root.findViewById(R.id.btn_burst_submit).setOnClickListener(new ViewClickDispatcher(29, this));
        return root;
    }

    public static void onBurstListViewClick(BurstListFragment fragment, View view) {
        fragment.startActivity(new Intent(fragment.requireContext(), BurstSubmitActivity.class));
    }
}
