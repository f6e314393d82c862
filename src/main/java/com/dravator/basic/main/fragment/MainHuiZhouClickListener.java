/*
 * Click listener for a MainHuiZhouFragment that sends kind 0 clicks to the search handler and all
 * others to the bottom ad handler.
 */
package com.dravator.basic.main.fragment;

import android.view.View;

public final class MainHuiZhouClickListener implements View.OnClickListener {
    public final MainHuiZhouFragment target;
    public final int kind;

    public MainHuiZhouClickListener(MainHuiZhouFragment t, int kind) {
        this.kind = kind;
        this.target = t;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: MainHuiZhouFragment.onSearchClick(this.target, v); break;
            // Any kind except 0 lands here, with the clicked View forwarded.
            default: MainHuiZhouFragment.onBottomAdClick(this.target, v); break;
        }
    }
}
