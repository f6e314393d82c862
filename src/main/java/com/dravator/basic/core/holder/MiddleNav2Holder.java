package com.dravator.basic.core.holder;

import com.dravator.basic.core.adapter.ChannelHeaderListAdapter;

/** Middle navigation header of style 2; a tapped channel opens its page. */
public class MiddleNav2Holder extends MiddleNavHolder {

    public MiddleNav2Holder(ChannelHeaderListAdapter adapter) {
        super(adapter);
    }
}
