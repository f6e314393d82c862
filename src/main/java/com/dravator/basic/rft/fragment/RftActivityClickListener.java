/*
 * Handles clicks for RftActivityFragment. The cancel view dismisses the fragment, the empty view
 * reloads from page 1, and any other view is ignored. Both mode branches hold the same steps, so
 * the mode does not change behavior.
 */
package com.dravator.basic.rft.fragment;

import android.view.View;

import com.dravator.basic.rft.R;

public final class RftActivityClickListener implements View.OnClickListener {
    public final int mode;
    public final RftActivityFragment fragment;

    public RftActivityClickListener(RftActivityFragment rftActivityFragment, int i) {
        this.mode = i;
        this.fragment = rftActivityFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                RftActivityFragment rftActivityFragment = this.fragment;
                int id = view.getId();
                if (id != R.id.tv_chart_cancel) {
                    if (id == R.id.empty_view) {
                        // The refresh time is stamped with the current clock before the empty
                        // layout switches to error type 2. Then loadPage(1) starts the list again
                        // from its first page.
                        rftActivityFragment.refreshTime = System.currentTimeMillis();
                        rftActivityFragment.emptyLayout.setErrorType(2);
                        rftActivityFragment.loadPage(1);
                        return;
                    }
                    return;
                }
                rftActivityFragment.dismiss();
                return;
            default:
                RftActivityFragment rftActivityFragment2 = this.fragment;
                int id2 = view.getId();
                if (id2 != R.id.tv_chart_cancel) {
                    if (id2 == R.id.empty_view) {
                        // Same reload sequence as mode 0: stamp the time, set the empty layout to
                        // type 2, then load page 1.
                        rftActivityFragment2.refreshTime = System.currentTimeMillis();
                        rftActivityFragment2.emptyLayout.setErrorType(2);
                        rftActivityFragment2.loadPage(1);
                        return;
                    }
                    return;
                }
                rftActivityFragment2.dismiss();
                return;
        }
    }
}
