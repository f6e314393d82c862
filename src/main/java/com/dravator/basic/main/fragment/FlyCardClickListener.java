/*
 * One listener class serves several buttons of a FlyCardFragment: the kind passed at construction
 * picks which static handler receives the click, and the clicked View is not forwarded.
 */
package com.dravator.basic.main.fragment;

import android.view.View;

public final class FlyCardClickListener implements View.OnClickListener {
    public final FlyCardFragment target;
    public final int kind;

    public FlyCardClickListener(FlyCardFragment t, int kind) {
        this.kind = kind;
        this.target = t;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: FlyCardFragment.onBackClick(this.target); break;
            case 1: FlyCardFragment.onShareClick(this.target); break;
            case 2: FlyCardFragment.onCloseClick(this.target); break;
            // Kind 3, larger values and negative values all end up in the more handler.
            default: FlyCardFragment.onMoreClick(this.target); break;
        }
    }
}
