package com.dravator.basic.core.holder;

import com.dravator.basic.core.adapter.ChannelHeaderListAdapter;

/** Top news header of style 3, bound as style 1. */
public class TopNewsStyle3Holder extends TopNewsStyle1Holder {

    public TopNewsStyle3Holder(ChannelHeaderListAdapter adapter) {
        super(adapter);
    }
}
