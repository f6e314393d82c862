/*
 * Click handler for a MineCommonDialogFragment. Code 0 only dismisses it; any other code dismisses
 * it and then calls the fragment's confirm listener if one is set.
 */
package com.dravator.basic.core.widget;

import android.view.View;

public final class MineCommonDialogClickListener implements View.OnClickListener {

    public final int action;
    public final MineCommonDialogFragment fragment;

    public MineCommonDialogClickListener(MineCommonDialogFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                fragment.dismiss();
                break;
            }
            default: {
                // Dismiss runs first, so onConfirm is called after the close request.
                fragment.dismiss();
                if (fragment.confirmClickListener != null) {
                    fragment.confirmClickListener.onConfirm();
                }
                break;
            }
        }
    }
}
