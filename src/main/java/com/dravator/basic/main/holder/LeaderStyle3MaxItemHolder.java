package com.dravator.basic.main.holder;

import com.dravator.basic.main.adapter.LeaderStyle3Adapter;

/**
 * Leader cell of the large first item: binds as the other cells of LeaderStyle3Adapter, in its own layout.
 */
public class LeaderStyle3MaxItemHolder extends LeaderStyle3ItemHolder {

    public LeaderStyle3MaxItemHolder(LeaderStyle3Adapter adapter) {
        super(adapter);
    }
}
