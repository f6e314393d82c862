/*
 * Sends clicks on a TVMASFragment to its play handler for actionId 0 and to its more handler for
 * every other value, passing the fragment and the clicked view.
 */
package com.dravator.basic.rft.fragment;

import android.view.View;

public final class TvMasClickListener implements View.OnClickListener {
    public final int actionId;
    public final TVMASFragment fragment;

    public TvMasClickListener(TVMASFragment tVMASFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = tVMASFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                TVMASFragment.onPlayClick(this.fragment, view);
                break;
            default:
                TVMASFragment.onMoreClick(this.fragment, view);
                break;
        }
    }
}
