package com.dravator.basic.core.holder;

import com.dravator.basic.core.adapter.ChannelHeaderListAdapter;

/** Forum channels header, laid out as the middle navigation. */
public class MiddleNavBbsHolder extends MiddleNavHolder {

    public MiddleNavBbsHolder(ChannelHeaderListAdapter adapter) {
        super(adapter);
    }
}
