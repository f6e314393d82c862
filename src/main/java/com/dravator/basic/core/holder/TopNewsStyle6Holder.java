package com.dravator.basic.core.holder;

import com.dravator.basic.core.adapter.ChannelHeaderListAdapter;

/** Top news header of style 6, bound as style 1. */
public class TopNewsStyle6Holder extends TopNewsStyle1Holder {

    public TopNewsStyle6Holder(ChannelHeaderListAdapter adapter) {
        super(adapter);
    }
}
