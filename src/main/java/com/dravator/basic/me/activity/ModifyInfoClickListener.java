/*
 * Maps the index given at construction to one of three static click handlers on
 * ModifyInfoActivity, calling it with the activity and the clicked view.
 */
package com.dravator.basic.me.activity;

import android.view.View;

public final class ModifyInfoClickListener implements View.OnClickListener {
    public final int which;
    public final ModifyInfoActivity activity;

    public ModifyInfoClickListener(ModifyInfoActivity modifyInfoActivity, int i) {
        this.which = i;
        this.activity = modifyInfoActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.which) {
            case 0:
                ModifyInfoActivity.onFirstClick(this.activity, view);
                return;
            case 1:
                ModifyInfoActivity.onSecondClick(this.activity, view);
                return;
            // Index 2 and any other value outside 0 and 1 reach the third handler.
            default:
                ModifyInfoActivity.onThirdClick(this.activity, view);
                return;
        }
    }
}
