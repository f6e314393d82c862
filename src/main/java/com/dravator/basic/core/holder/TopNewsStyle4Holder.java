package com.dravator.basic.core.holder;

import com.dravator.basic.core.adapter.ChannelHeaderListAdapter;

/** Top news header of style 4, bound as style 1. */
public class TopNewsStyle4Holder extends TopNewsStyle1Holder {

    public TopNewsStyle4Holder(ChannelHeaderListAdapter adapter) {
        super(adapter);
    }
}
