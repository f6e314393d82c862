package com.dravator.basic.core.holder;

import com.dravator.basic.core.adapter.ChannelHeaderListAdapter;

/** Top news header of style 7, bound as style 1. */
public class TopNewsStyle7Holder extends TopNewsStyle1Holder {

    public TopNewsStyle7Holder(ChannelHeaderListAdapter adapter) {
        super(adapter);
    }
}
