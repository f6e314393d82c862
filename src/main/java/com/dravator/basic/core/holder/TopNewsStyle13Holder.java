package com.dravator.basic.core.holder;

import com.dravator.basic.core.adapter.ChannelHeaderListAdapter;

/** Top news header of style 13, bound as style 1. */
public class TopNewsStyle13Holder extends TopNewsStyle1Holder {

    public TopNewsStyle13Holder(ChannelHeaderListAdapter adapter) {
        super(adapter);
    }
}
