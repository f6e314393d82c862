/*
 * Routes clicks on a MainZWFragment to its flash-news channel opener, its add-channel handler or
 * its empty-view handler, chosen by kind at construction.
 */
package com.dravator.basic.main.fragment;

import android.view.View;

public final class MainZWClickListener implements View.OnClickListener {
    public final int kind;
    public final MainZWFragment fragment;

    public MainZWClickListener(MainZWFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 opens the flash-news channel, 1 adds a channel, and any other value handles the
        // empty view.
        switch (this.kind) {
            case 0:
                MainZWFragment.openFlashNewsChannel(this.fragment, view);
                break;
            case 1:
                MainZWFragment.onAddChannelClick3(this.fragment, view);
                break;
            default:
                MainZWFragment.onEmptyViewClick(this.fragment, view);
        }

    }
}
