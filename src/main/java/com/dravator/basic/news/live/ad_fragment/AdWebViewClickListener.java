/*
 * Click listener for AdWebViewFragment. Every index, 0, 1 or any other value, calls the same
 * handleClick with the clicked view. The index therefore changes nothing, and any difference in
 * behaviour must come from the view passed in.
 */
package com.dravator.basic.news.live.ad_fragment;

import android.view.View;

public final class AdWebViewClickListener implements View.OnClickListener {
    public final int index;
    public final AdWebViewFragment fragment;

    public AdWebViewClickListener(AdWebViewFragment adWebViewFragment, int i) {
        this.index = i;
        this.fragment = adWebViewFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                this.fragment.handleClick(view);
                return;
            case 1:
                this.fragment.handleClick(view);
                return;
            default:
                this.fragment.handleClick(view);
                return;
        }
    }
}
