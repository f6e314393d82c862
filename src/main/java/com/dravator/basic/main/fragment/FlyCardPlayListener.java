/*
 * Adapts a two-argument callback from the fly card list into a call to
 * FlyCardListFragment.openDetail.
 */
package com.dravator.basic.main.fragment;

import com.dravator.basic.core.widget.media.SwitchVideo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlyCardPlayListener implements Function2 {
    public final FlyCardListFragment fragment;

    public FlyCardPlayListener(FlyCardListFragment flyCardListFragment) {
        this.fragment = flyCardListFragment;
    }

    @Override
    public final Object invoke(Object player, Object detailUrl) {
        // The casts expect the first argument to be a SwitchVideo and the second a String; other
        // types throw ClassCastException.
        FlyCardListFragment.openDetail(this.fragment, (SwitchVideo) player, (String) detailUrl);
        return Unit.INSTANCE;
    }
}
