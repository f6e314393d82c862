package com.dravator.basic.core.holder;

import com.dravator.basic.core.adapter.NewsListAdapter;

/** Topic card with a vertical news list; bound and tapped as TopicStyleHolder. */
public class JYVerticalTopicHolder extends TopicStyleHolder {

    public JYVerticalTopicHolder(NewsListAdapter adapter) {
        super(adapter);
    }
}
