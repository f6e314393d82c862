package com.dravator.basic.core.holder;

import com.dravator.basic.core.adapter.ChannelHeaderListAdapter;

/** Top news header of style 11, bound as style 1. */
public class TopNewsStyle11Holder extends TopNewsStyle1Holder {

    public TopNewsStyle11Holder(ChannelHeaderListAdapter adapter) {
        super(adapter);
    }
}
