package com.dravator.basic.core.holder;

import com.dravator.basic.core.adapter.ChannelHeaderListAdapter;

/** Top news header of style 10, bound as style 1. */
public class TopNewsStyle10Holder extends TopNewsStyle1Holder {

    public TopNewsStyle10Holder(ChannelHeaderListAdapter adapter) {
        super(adapter);
    }
}
