package com.dravator.basic.core.holder;

import com.dravator.basic.core.adapter.ChannelHeaderListAdapter;

/** Top news header of style 5, bound as style 1. */
public class TopNewsStyle5Holder extends TopNewsStyle1Holder {

    public TopNewsStyle5Holder(ChannelHeaderListAdapter adapter) {
        super(adapter);
    }
}
