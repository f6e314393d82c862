/*
 * Routes a click on an RtfAYWFragment view to one of its static handlers, chosen by the actionId
 * given at construction: 0 back, 1 share, 2 program.
 */
package com.dravator.basic.rft.fragment;

import android.view.View;

public final class AywClickListener implements View.OnClickListener {
    public final int actionId;
    public final RtfAYWFragment fragment;

    public AywClickListener(RtfAYWFragment rtfAYWFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = rtfAYWFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                RtfAYWFragment.onBackClick(this.fragment, view);
                break;
            case 1:
                RtfAYWFragment.onShareClick(this.fragment, view);
                break;
            case 2:
                RtfAYWFragment.onProgramClick(this.fragment, view);
                break;
            // Any other actionId, including negative values, falls through to the more handler.
            default:
                RtfAYWFragment.onMoreClick(this.fragment, view);
                break;
        }
    }
}
