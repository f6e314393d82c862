package com.dravator.basic.core.holder;

import com.dravator.basic.core.adapter.ChannelHeaderListAdapter;

/** Middle navigation header of the page-turning types. */
public class PageTurningMiddleNavHolder extends MiddleNavHolder {

    public PageTurningMiddleNavHolder(ChannelHeaderListAdapter adapter) {
        super(adapter);
    }
}
