/*
 * Keeps a topic result and shows its title in a plain TextView, whichever arrives first, the view
 * or the result. onCreateView applies a result that is already stored, and handleTopicDetail
 * stores the result and sets the title at once if the view exists.
 */
package com.dravator.basic.news.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dravator.basic.dao.model.response.topic.TopicDetailResult;

/**
 * A topic page headed by the topic's title; the topic is handed over once it has been read.
 */
public class TopicDetailCTimeFragment extends Fragment {
    public TopicDetailResult topicDetail;
    public TextView titleView;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        titleView = new TextView(inflater.getContext());
        if (topicDetail != null) {
            titleView.setText(topicDetail.getTitle());
        }
        return titleView;
    }

    public static void handleTopicDetail(TopicDetailCTimeFragment fragment, TopicDetailResult result) {
        fragment.topicDetail = result;
        // Before onCreateView the view is null, so the title waits in topicDetail. A null result
        // is stored but leaves the shown title unchanged.
        if (fragment.titleView != null && result != null) {
            fragment.titleView.setText(result.getTitle());
        }
    }
}
