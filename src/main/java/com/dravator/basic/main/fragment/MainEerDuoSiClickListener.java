/*
 * Click listener for a MainEerDuoSiFragment whose kind picks the search or the scan handler; the
 * clicked View is passed through.
 */
package com.dravator.basic.main.fragment;

import android.view.View;

public final class MainEerDuoSiClickListener implements View.OnClickListener {
    public final int kind;
    public final MainEerDuoSiFragment target;

    public MainEerDuoSiClickListener(MainEerDuoSiFragment t, int kind) {
        this.kind = kind;
        this.target = t;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: MainEerDuoSiFragment.onSearchClick(this.target, v); break;
            // Kind 1 and every value other than 0 trigger the scan handler.
            default: MainEerDuoSiFragment.onScanClick(this.target, v); break;
        }
    }
}
