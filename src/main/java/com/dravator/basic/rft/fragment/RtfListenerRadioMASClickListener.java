/*
 * Forwards View clicks to one of two static handlers on RtfListenerRadioMASFragment. Mode 0 goes
 * to handleClick, and every other value goes to handleOtherClick, letting one class serve two
 * groups of views.
 */
package com.dravator.basic.rft.fragment;

import android.view.View;

public final class RtfListenerRadioMASClickListener implements View.OnClickListener {
    public final int mode;
    public final RtfListenerRadioMASFragment fragment;

    public RtfListenerRadioMASClickListener(RtfListenerRadioMASFragment rtfListenerRadioMASFragment, int i) {
        this.mode = i;
        this.fragment = rtfListenerRadioMASFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                RtfListenerRadioMASFragment.handleClick(this.fragment, view);
                return;
            default:
                RtfListenerRadioMASFragment.handleOtherClick(this.fragment, view);
                return;
        }
    }
}
