package com.dravator.basic.rft.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;

/**
 * Radio/TV page of the AYW site style; only the hubs name it: a tapped live opens (content type 22).
 */
public class RtfAYWFragment extends Fragment {

    public static void handleItemClick(RtfAYWFragment fragment, BaseQuickAdapter<?, ?> adapter, View view, int position) {
        RadioMASFragment.openLive(view.getContext(), (RTFLiveBean) adapter.getItem(position), 22);
    }
}
