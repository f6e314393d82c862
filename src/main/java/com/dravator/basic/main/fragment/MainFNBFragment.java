package com.dravator.basic.main.fragment;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Home tab of the FNB site variant: the standard home whose channel bar returns to the first
 * channel when its bottom tab is tapped again.
 */
@Route(path = "/main/MainFNBFragment")
public class MainFNBFragment extends MainFragment {

    public void resetChannelPosition() {
        if (viewPager != null && viewPager.getAdapter() != null && viewPager.getAdapter().getCount() > 0) {
            viewPager.setCurrentItem(0, false);
        }
    }

    /** This variant does nothing on the shared click route. */
    public static void onMainFnbClick(View view) {
    }
}
