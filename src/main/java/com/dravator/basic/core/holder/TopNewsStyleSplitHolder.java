package com.dravator.basic.core.holder;

import com.dravator.basic.core.adapter.ChannelHeaderListAdapter;

/** Split top news header, bound as style 1. */
public class TopNewsStyleSplitHolder extends TopNewsStyle1Holder {

    public TopNewsStyleSplitHolder(ChannelHeaderListAdapter adapter) {
        super(adapter);
    }
}
