/*
 * A click listener for a UrlChannelFragment that routes a click to its add-bottom-back dispatcher
 * or its analysis-URL dispatcher, selected by kind at construction.
 */
package com.dravator.basic.main.fragment;

import android.view.View;

public final class UrlChannelClickListener implements View.OnClickListener {
    public final int kind;
    public final UrlChannelFragment fragment;

    public UrlChannelClickListener(UrlChannelFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 runs the add-bottom-back dispatcher; any other value runs the analysis-URL one.
        switch (this.kind) {
            case 0:
                UrlChannelFragment.dispatchAddBottomBackClick(this.fragment, view);
                break;
            default:
                UrlChannelFragment.dispatchAnalysisUrlClick(this.fragment, view);
        }

    }
}
