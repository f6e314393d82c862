/*
 * A click listener for a UrlFragment that either retries loading or runs its general click
 * handler, depending on kind.
 */
package com.dravator.basic.main.fragment;

import android.view.View;

public final class UrlFragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final UrlFragment fragment;

    public UrlFragmentClickListener(UrlFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 retries the load; any other value goes to invokeClick with the clicked view.
        switch (this.kind) {
            case 0:
                UrlFragment.invokeRetryLoad(this.fragment, view);
                break;
            default:
                UrlFragment.invokeClick(this.fragment, view);
        }

    }
}
