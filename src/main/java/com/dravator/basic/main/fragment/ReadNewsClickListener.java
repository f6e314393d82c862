/*
 * A click listener that forwards the clicked view to ReadNewsFragment.onViewClicked.
 */
package com.dravator.basic.main.fragment;

import android.view.View;

public final class ReadNewsClickListener implements View.OnClickListener {
    public final int kind;
    public final ReadNewsFragment fragment;

    public ReadNewsClickListener(ReadNewsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Each kind, whether 0, 1 or any other, makes the same call, so kind does not change the
        // result; the view passed in is the only input the fragment receives.
        switch (this.kind) {
            case 0:
                this.fragment.onViewClicked(view);
                break;
            case 1:
                this.fragment.onViewClicked(view);
                break;
            default:
                this.fragment.onViewClicked(view);
        }

    }
}
