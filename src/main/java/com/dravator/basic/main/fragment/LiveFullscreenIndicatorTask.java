/*
 * Runnable that applies one of three tab margin layouts to a MagicIndicator, with kind selecting
 * selected, normal or live margins through static helpers on LiveFullscreenFragment.
 */
package com.dravator.basic.main.fragment;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class LiveFullscreenIndicatorTask implements Runnable {
    public final int kind;
    public final MagicIndicator indicator;

    public LiveFullscreenIndicatorTask(MagicIndicator m, int kind) {
        this.kind = kind;
        this.indicator = m;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: LiveFullscreenFragment.applySelectedTabMargins(this.indicator); break;
            case 1: LiveFullscreenFragment.applyNormalTabMargins(this.indicator); break;
            // Kind 2 and any other value not 0 or 1 use the live tab margins.
            default: LiveFullscreenFragment.applyLiveTabMargins(this.indicator); break;
        }
    }
}
