/*
 * Shows a styled summary in a single TextView that is created in onCreateView;
 * handleSpannableString writes into that view.
 */
package com.dravator.basic.news.fragment;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A topic page with channels, headed by the topic's styled summary text.
 */
public class TopicDetailWithChannel2Fragment extends Fragment {
    public TextView summaryView;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        summaryView = new TextView(inflater.getContext());
        return summaryView;
    }

    public static void handleSpannableString(TopicDetailWithChannel2Fragment fragment, SpannableString summary) {
        // The summary is not stored anywhere, so one delivered before onCreateView has created the
        // view is dropped.
        if (fragment.summaryView != null) {
            fragment.summaryView.setText(summary);
        }
    }
}
