package com.dravator.basic.subscribe.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Private letters of a service account; only the shared click hub names it: a tap on its empty page loads the page again.
 */
public class ServicePrivateLettersFragment extends Fragment {

    public static void handleViewClick(ServicePrivateLettersFragment fragment, View view) {
        fragment.getParentFragmentManager().beginTransaction().detach(fragment).attach(fragment).commitAllowingStateLoss();
    }
}
