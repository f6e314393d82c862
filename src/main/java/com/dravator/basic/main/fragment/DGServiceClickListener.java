/*
 * Routes clicks on a DGServiceFragment's views to one of three static handlers on that fragment,
 * picked by the kind fixed at construction.
 */
package com.dravator.basic.main.fragment;

import android.view.View;

public final class DGServiceClickListener implements View.OnClickListener {
    public final int kind;
    public final DGServiceFragment fragment;

    public DGServiceClickListener(DGServiceFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 runs the search handler and 1 the edit-service handler; any other value, not just
        // 2, runs the back handler.
        switch (this.kind) {
            case 0:
                DGServiceFragment.onSearchClick(this.fragment, view);
                break;
            case 1:
                DGServiceFragment.onEditServiceClick(this.fragment, view);
                break;
            default:
                DGServiceFragment.onBackClick(this.fragment, view);
        }

    }
}
