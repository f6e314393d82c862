package com.dravator.basic.core.holder;

import com.dravator.basic.core.adapter.ChannelHeaderListAdapter;

/** Middle navigation header of style 1; a tapped channel opens its page. */
public class MiddleNav1Holder extends MiddleNavHolder {

    public MiddleNav1Holder(ChannelHeaderListAdapter adapter) {
        super(adapter);
    }
}
