package com.dravator.basic.core.holder;

import com.dravator.basic.core.adapter.ChannelHeaderListAdapter;

/** Top news header of style 2, bound as style 1. */
public class TopNewsStyle2Holder extends TopNewsStyle1Holder {

    public TopNewsStyle2Holder(ChannelHeaderListAdapter adapter) {
        super(adapter);
    }
}
