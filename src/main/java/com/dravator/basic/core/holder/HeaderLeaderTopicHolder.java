package com.dravator.basic.core.holder;

import com.dravator.basic.core.adapter.ChannelHeaderListAdapter;

/** Leader topic header: the topic's news as rows, bound as the top news header. */
public class HeaderLeaderTopicHolder extends TopNewsStyle1Holder {

    public HeaderLeaderTopicHolder(ChannelHeaderListAdapter adapter) {
        super(adapter);
    }
}
