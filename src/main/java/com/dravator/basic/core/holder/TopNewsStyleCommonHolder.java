package com.dravator.basic.core.holder;

import com.dravator.basic.core.adapter.ChannelHeaderListAdapter;

/** Common top news header, bound as style 1. */
public class TopNewsStyleCommonHolder extends TopNewsStyle1Holder {

    public TopNewsStyleCommonHolder(ChannelHeaderListAdapter adapter) {
        super(adapter);
    }
}
