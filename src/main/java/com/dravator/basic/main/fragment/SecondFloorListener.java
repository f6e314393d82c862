/*
 * Holds a SecondFloorFragment and declares both the view listener and the two-level refresh
 * listener interfaces on its behalf.
 */
package com.dravator.basic.main.fragment;

import com.scwang.smart.refresh.header.listener.OnTwoLevelListener;
import com.dravator.basic.common.utils.ViewUtils;

public final class SecondFloorListener implements ViewUtils.OnViewListener, OnTwoLevelListener {
    public final SecondFloorFragment fragment;

    public SecondFloorListener(SecondFloorFragment f) {
        this.fragment = f;
    }
}
