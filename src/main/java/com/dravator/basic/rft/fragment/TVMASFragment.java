package com.dravator.basic.rft.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;

/**
 * TV page of the TV/radio group sites; only the hubs name it: a tapped TV live opens (content type 23).
 */
public class TVMASFragment extends Fragment {

    public static void handleItemClick(TVMASFragment fragment, int position, Object item, View view) {
        RadioMASFragment.openLive(view.getContext(), (RTFLiveBean) item, 23);
    }
}
