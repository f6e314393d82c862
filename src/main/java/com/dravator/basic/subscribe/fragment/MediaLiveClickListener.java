/*
 * Forwards a view click to one of two static handlers of the live list fragment, chosen by the
 * type given at construction.
 */
package com.dravator.basic.subscribe.fragment;

import android.view.View;

public final class MediaLiveClickListener implements View.OnClickListener {
    public final MediaLiveListFragment fragment;
    public final int type;

    public MediaLiveClickListener(MediaLiveListFragment mediaLiveListFragment, int i) {
        this.type = i;
        this.fragment = mediaLiveListFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        // Only 0 selects the primary handler; every other value, including negatives, takes the
        // secondary one.
        if (i == 0) {
            MediaLiveListFragment.handlePrimaryClick(this.fragment, view);
        } else {
            MediaLiveListFragment.handleSecondaryClick(this.fragment, view);
        }
    }
}
