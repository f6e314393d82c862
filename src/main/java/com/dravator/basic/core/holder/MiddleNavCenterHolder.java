package com.dravator.basic.core.holder;

import com.dravator.basic.core.adapter.ChannelHeaderListAdapter;

/** Centred middle navigation header; a tapped channel opens its page. */
public class MiddleNavCenterHolder extends MiddleNavHolder {

    public MiddleNavCenterHolder(ChannelHeaderListAdapter adapter) {
        super(adapter);
    }
}
