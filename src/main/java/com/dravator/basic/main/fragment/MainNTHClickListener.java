/*
 * Click listener for a MainNTHFragment that routes kind 0 clicks to its search handler and any
 * other kind to its menu handler.
 */
package com.dravator.basic.main.fragment;

import android.view.View;

public final class MainNTHClickListener implements View.OnClickListener {
    public final int kind;
    public final MainNTHFragment target;

    public MainNTHClickListener(MainNTHFragment t, int kind) {
        this.kind = kind;
        this.target = t;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: MainNTHFragment.onSearchClick(this.target, v); break;
            // Kind 1 and every other nonzero value open the menu handler.
            default: MainNTHFragment.onMenuClick(this.target, v); break;
        }
    }
}
