/*
 * A click listener that sends a click on a SubstationFragment to its search handler or its back
 * handler, depending on kind.
 */
package com.dravator.basic.main.fragment;

import android.view.View;

public final class SubstationClickListener implements View.OnClickListener {
    public final int kind;
    public final SubstationFragment fragment;

    public SubstationClickListener(SubstationFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 searches; every other value goes back.
        switch (this.kind) {
            case 0:
                this.fragment.searchClick(view);
                break;
            default:
                this.fragment.backClick(view);
        }

    }
}
