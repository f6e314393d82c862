package com.dravator.basic.rft.fragment;

import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;

/**
 * TV page of the TV/radio group sites: the TV lives in one list; a tapped TV live opens (content type 22).
 */
@Route(path = "/rft/TVMASFragment")
public class TVMASFragment extends RadioMASFragment {

    @Override
    public int getLiveType() {
        return 1;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        handleItemClick(this, position, adapter.getItem(position), view);
    }

    public static void handleItemClick(TVMASFragment fragment, int position, Object item, View view) {
        RadioMASFragment.openLive(view.getContext(), (RTFLiveBean) item, 22);
    }
}
