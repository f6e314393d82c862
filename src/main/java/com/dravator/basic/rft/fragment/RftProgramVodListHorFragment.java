package com.dravator.basic.rft.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.dao.utils.SiteUtil;

/**
 * Horizontal episode list of a program; only the hubs name it: a tapped episode opens the radio on-demand detail.
 */
public class RftProgramVodListHorFragment extends Fragment {

    public static void handleItemClick(RftProgramVodListHorFragment fragment, BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("vodId", ((VodProgramBean) adapter.getItem(position)).getId());
        ARouterUtils.navigate(null, bundle, SiteUtil.getVodDetailPath(2));
    }
}
