/*
 * Lets one listener class serve two buttons of an RtfEEDuoSFragment: actionId 0 calls its share
 * handler and any other value calls its more handler.
 */
package com.dravator.basic.rft.fragment;

import android.view.View;

public final class EeDuoSClickListener implements View.OnClickListener {
    public final int actionId;
    public final RtfEEDuoSFragment fragment;

    /**
     * Both fields are final, so each instance stays bound to one fragment and one action.
     */
    public EeDuoSClickListener(RtfEEDuoSFragment rtfEEDuoSFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = rtfEEDuoSFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                RtfEEDuoSFragment.onShareClick(this.fragment, view);
                break;
            default:
                RtfEEDuoSFragment.onMoreClick(this.fragment, view);
                break;
        }
    }
}
