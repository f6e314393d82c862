/*
 * Forwards View clicks to one of three static handlers on RftChatFragment. Mode 0 goes to
 * handleClick, 1 to handleOtherClick, and any other value to handleExtraClick, so one class backs
 * several chat controls.
 */
package com.dravator.basic.rft.fragment;

import android.view.View;

public final class RftChatClickListener implements View.OnClickListener {
    public final int mode;
    public final RftChatFragment fragment;

    public RftChatClickListener(RftChatFragment rftChatFragment, int i) {
        this.mode = i;
        this.fragment = rftChatFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                RftChatFragment.handleClick(this.fragment, view);
                return;
            case 1:
                RftChatFragment.handleOtherClick(this.fragment, view);
                return;
            default:
                RftChatFragment.handleExtraClick(this.fragment, view);
                return;
        }
    }
}
