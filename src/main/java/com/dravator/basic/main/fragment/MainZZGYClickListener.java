/*
 * Click listener for a MainZZGYFragment that sends kind 0 clicks to the broadcast handler and all
 * others to the television handler.
 */
package com.dravator.basic.main.fragment;

import android.view.View;

public final class MainZZGYClickListener implements View.OnClickListener {
    public final int kind;
    public final MainZZGYFragment target;

    public MainZZGYClickListener(MainZZGYFragment t, int kind) {
        this.kind = kind;
        this.target = t;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: MainZZGYFragment.onBroadcastClick(this.target, v); break;
            // The clicked View reaches the handler unchanged in either branch.
            default: MainZZGYFragment.onTelevisionClick(this.target, v); break;
        }
    }
}
