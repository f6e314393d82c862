/*
 * Dispatches clicks on a fragment's controls to static handlers by type: 0 goes to search, 1 to
 * publish, and any other value to the change-media handler.
 */
package com.dravator.basic.subscribe.fragment;

import android.view.View;

public final class PaiClickListener implements View.OnClickListener {
    public final PaiFragment fragment;
    public final int type;

    public PaiClickListener(PaiFragment paiFragment, int i) {
        this.type = i;
        this.fragment = paiFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        if (i == 0) {
            PaiFragment.handleSearchClick(this.fragment, view);
        } else if (i != 1) {
            PaiFragment.handleChangeMediaClick(this.fragment, view);
        } else {
            PaiFragment.handlePublishClick(this.fragment, view);
        }
    }
}
