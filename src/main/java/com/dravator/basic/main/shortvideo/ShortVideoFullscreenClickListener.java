/*
 * Routes a view click, with the fragment and the clicked view, to one of two static
 * ShortVideoFullscreenFragment handlers. Action 0 goes to onSkipDoubleClick and any other action
 * to onEmptyLayoutClick, so one class serves several listeners that differ only by action.
 */
package com.dravator.basic.main.shortvideo;

import android.view.View;

public final class ShortVideoFullscreenClickListener implements View.OnClickListener {
    public final int action;
    public final ShortVideoFullscreenFragment fragment;

    public ShortVideoFullscreenClickListener(ShortVideoFullscreenFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                ShortVideoFullscreenFragment.onSkipDoubleClick(fragment, view);
                return;
            }
            default: {
                ShortVideoFullscreenFragment.onEmptyLayoutClick(fragment, view);
                return;
            }
        }
    }
}
