package com.dravator.basic.core.holder;

import com.dravator.basic.core.adapter.ChannelHeaderListAdapter;

/** Top news header of style 8, bound as style 1. */
public class TopNewsStyle8Holder extends TopNewsStyle1Holder {

    public TopNewsStyle8Holder(ChannelHeaderListAdapter adapter) {
        super(adapter);
    }
}
