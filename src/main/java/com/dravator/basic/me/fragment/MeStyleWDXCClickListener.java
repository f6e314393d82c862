/*
 * Forwards view clicks to one of seven static action handlers on MeStyleWDXCFragment, chosen by an
 * integer fixed at construction, so one listener class can serve several views of the same
 * fragment.
 */
package com.dravator.basic.me.fragment;

import android.view.View;

public final class MeStyleWDXCClickListener implements View.OnClickListener {
    public MeStyleWDXCClickListener(MeStyleWDXCFragment meStyleWDXCFragment, int i) {
        this.action = i;
        this.fragment = meStyleWDXCFragment;
    }

    /**
     * Values 0 to 5 go to onAction0 through onAction5, and any other value, including negatives or
     * 7, goes to onAction6.
     */
    public final int action;
    public final MeStyleWDXCFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                MeStyleWDXCFragment.onAction0(fragment, view);
                return;
            case 1:
                MeStyleWDXCFragment.onAction1(fragment, view);
                return;
            case 2:
                MeStyleWDXCFragment.onAction2(fragment, view);
                return;
            case 3:
                MeStyleWDXCFragment.onAction3(fragment, view);
                return;
            case 4:
                MeStyleWDXCFragment.onAction4(fragment, view);
                return;
            case 5:
                MeStyleWDXCFragment.onAction5(fragment, view);
                return;
            default:
                MeStyleWDXCFragment.onAction6(fragment, view);
        }
    }
}
