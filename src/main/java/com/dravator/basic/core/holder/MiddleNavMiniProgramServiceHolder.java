package com.dravator.basic.core.holder;

import com.dravator.basic.core.adapter.ChannelHeaderListAdapter;

/** Mini program service header, laid out and opened as the service header. */
public class MiddleNavMiniProgramServiceHolder extends MiddleNavServiceHolder {

    public MiddleNavMiniProgramServiceHolder(ChannelHeaderListAdapter adapter) {
        super(adapter);
    }
}
