package com.dravator.basic.rft.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.dao.utils.SiteUtil;

/**
 * On-demand episode list; only the hubs name it: a tapped episode opens the radio on-demand detail.
 */
public class RftVodListFragment extends Fragment {

    public static RftVodListFragment newInstance(String liveId, int type) {
        RftVodListFragment fragment = new RftVodListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("live_id", liveId);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static void handleItemClick(RftVodListFragment fragment, int position, Object item, View view) {
        Bundle bundle = new Bundle();
        bundle.putString("vodId", ((VodProgramBean) item).getId());
        ARouterUtils.navigate(null, bundle, SiteUtil.getVodDetailPath(2));
    }
}
