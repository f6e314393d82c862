package com.dravator.basic.core.holder;

import com.dravator.basic.core.adapter.ChannelHeaderListAdapter;

/** Top news header of style 14, bound as style 1. */
public class TopNewsStyle14Holder extends TopNewsStyle1Holder {

    public TopNewsStyle14Holder(ChannelHeaderListAdapter adapter) {
        super(adapter);
    }
}
