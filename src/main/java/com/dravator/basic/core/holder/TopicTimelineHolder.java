package com.dravator.basic.core.holder;

import com.dravator.basic.core.adapter.NewsListAdapter;

/** Topic card with its news on a timeline; bound and tapped as TopicStyleHolder. */
public class TopicTimelineHolder extends TopicStyleHolder {

    public TopicTimelineHolder(NewsListAdapter adapter) {
        super(adapter);
    }
}
