/*
 * Dispatches clicks from an RtfListenerRadioFragment: actionId 0 goes to its play handler and
 * every other value to its program-list handler, each receiving the fragment and the clicked view.
 */
package com.dravator.basic.rft.fragment;

import android.view.View;

public final class ListenerRadioClickListener implements View.OnClickListener {
    public final int actionId;
    public final RtfListenerRadioFragment fragment;

    public ListenerRadioClickListener(RtfListenerRadioFragment rtfListenerRadioFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = rtfListenerRadioFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                RtfListenerRadioFragment.onPlayClick(this.fragment, view);
                break;
            // Only 0 is tested, so any id other than 0 takes the program-list path.
            default:
                RtfListenerRadioFragment.onProgramListClick(this.fragment, view);
                break;
        }
    }
}
