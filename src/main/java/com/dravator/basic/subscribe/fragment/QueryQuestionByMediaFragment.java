package com.dravator.basic.subscribe.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Questions put to a media account; only the shared click hub names it: a tap on its empty page loads the page again.
 */
public class QueryQuestionByMediaFragment extends Fragment {

    public static void handleViewClick(QueryQuestionByMediaFragment fragment, View view) {
        fragment.getParentFragmentManager().beginTransaction().detach(fragment).attach(fragment).commitAllowingStateLoss();
    }
}
