/*
 * Forwards view-tree scroll changes to the handleScrollChanged handler of RadioMASFragment for
 * actionId 0, or of TVMASFragment for any other value.
 */
package com.dravator.basic.rft.fragment;

import android.view.ViewTreeObserver;

import com.dravator.basic.core.base.BaseAbsFragment;

public final class ScrollChangeListener implements ViewTreeObserver.OnScrollChangedListener {
    public final int actionId;
    /**
     * Held as the common base type; actionId must match the fragment's real class, since each
     * branch casts it and a mismatch throws ClassCastException.
     */
    public final BaseAbsFragment fragment;

    public ScrollChangeListener(BaseAbsFragment baseAbsFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = baseAbsFragment;
    }

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        switch (this.actionId) {
            case 0:
                RadioMASFragment.handleScrollChanged((RadioMASFragment) this.fragment);
                break;
            default:
                TVMASFragment.handleScrollChanged((TVMASFragment) this.fragment);
                break;
        }
    }
}
