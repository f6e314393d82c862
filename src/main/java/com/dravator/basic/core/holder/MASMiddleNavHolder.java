package com.dravator.basic.core.holder;

import com.dravator.basic.core.adapter.ChannelHeaderListAdapter;

/** Middle navigation header of the MAS layout. */
public class MASMiddleNavHolder extends MiddleNavHolder {

    public MASMiddleNavHolder(ChannelHeaderListAdapter adapter) {
        super(adapter);
    }
}
