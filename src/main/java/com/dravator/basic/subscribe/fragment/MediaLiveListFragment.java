package com.dravator.basic.subscribe.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.dravator.basic.core.utils.ARouterUtils;

/**
 * A media account's live list; only the shared click hub names it: a tap opens the live's link.
 */
public class MediaLiveListFragment extends Fragment {

    public static void handleItemClick(MediaLiveListFragment fragment, String url, View view) {
        ARouterUtils.openWebUrl(view.getContext(), url);
    }
}
