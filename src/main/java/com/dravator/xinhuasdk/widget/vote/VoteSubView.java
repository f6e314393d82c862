/*
 * A LinearLayout subclass implementing VoteObserver. Its setSelected passes the new state to the
 * superclass, then throws for either value.
 */
package com.dravator.xinhuasdk.widget.vote;

import android.widget.LinearLayout;

class VoteSubView extends LinearLayout implements VoteObserver {


    public static final int defaultValue = 0;


    protected VoteSubView() {
        super(null);
    }

    @Override
    public final void setSelected(boolean selected) {
        super.setSelected(selected);
        // Always ends in a NullPointerException.
        if (selected) {
            throw null;
        }
        throw null;
    }
}
