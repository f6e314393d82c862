package com.dravator.basic.core.adapter;

import com.dravator.basic.core.holder.MiddleNavServiceHolder;

/** Frequent services header, laid out and opened as the service header. */
public class MiddleNavFrequentServiceHolder extends MiddleNavServiceHolder {

    public MiddleNavFrequentServiceHolder(ChannelHeaderListAdapter adapter) {
        super(adapter);
    }
}
