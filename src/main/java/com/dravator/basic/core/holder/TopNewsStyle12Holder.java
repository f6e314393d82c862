package com.dravator.basic.core.holder;

import com.dravator.basic.core.adapter.ChannelHeaderListAdapter;

/** Top news header of style 12, bound as style 1 on the style 4 layout. */
public class TopNewsStyle12Holder extends TopNewsStyle1Holder {

    public TopNewsStyle12Holder(ChannelHeaderListAdapter adapter) {
        super(adapter);
    }
}
