/*
 * Shows one burst's detail layout. The back icon's clicks go through a ViewClickDispatcher built
 * with 28 and this fragment, and onBurstDetailViewClick closes the page.
 */
package com.dravator.basic.me.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.ui.listeners.ViewClickDispatcher;
import com.dravator.basic.me.R;

/** One burst's detail page; its back button closes the page. */
public class BurstDetailFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_burst_detail, container, false);
        root.findViewById(R.id.iv_burst_back).setOnClickListener(new ViewClickDispatcher(28, this));
        return root;
    }

    public static void onBurstDetailViewClick(BurstDetailFragment fragment, View view) {
        // Finishes the whole host activity rather than popping this fragment.
        fragment.requireActivity().finish();
    }
}
