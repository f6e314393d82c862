/*
 * Forwards View clicks to one of two static handlers on RadioMASFragment. Mode 0 goes to
 * handleClick; any other value goes to handleOtherClick, so one class backs two kinds of view.
 */
package com.dravator.basic.rft.fragment;

import android.view.View;

public final class RadioMASClickListener implements View.OnClickListener {
    public final int mode;
    public final RadioMASFragment fragment;

    public RadioMASClickListener(RadioMASFragment radioMASFragment, int i) {
        this.mode = i;
        this.fragment = radioMASFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                RadioMASFragment.handleClick(this.fragment, view);
                return;
            default:
                RadioMASFragment.handleOtherClick(this.fragment, view);
                return;
        }
    }
}
