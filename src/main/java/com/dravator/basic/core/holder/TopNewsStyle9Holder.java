package com.dravator.basic.core.holder;

import com.dravator.basic.core.adapter.ChannelHeaderListAdapter;

/** Top news header of style 9, bound as style 1. */
public class TopNewsStyle9Holder extends TopNewsStyle1Holder {

    public TopNewsStyle9Holder(ChannelHeaderListAdapter adapter) {
        super(adapter);
    }
}
