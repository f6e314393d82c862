/*
 * Dispatches clicks on ModifyPwdActivity to five static handlers, with the constructor's index
 * picking which one. The listener keeps no state beyond that index and the activity.
 */
package com.dravator.basic.me.activity;

import android.view.View;

public final class ModifyPwdClickListener implements View.OnClickListener {
    public final int which;
    public final ModifyPwdActivity activity;

    public ModifyPwdClickListener(ModifyPwdActivity modifyPwdActivity, int i) {
        this.which = i;
        this.activity = modifyPwdActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.which) {
            case 0:
                ModifyPwdActivity.onFirstClick(this.activity, view);
                return;
            case 1:
                ModifyPwdActivity.onSecondClick(this.activity, view);
                return;
            case 2:
                ModifyPwdActivity.onThirdClick(this.activity, view);
                return;
            case 3:
                ModifyPwdActivity.onFourthClick(this.activity, view);
                return;
            // Index 4 and every value outside 0 to 3, such as 7, run the fifth handler, so no
            // click is dropped.
            default:
                ModifyPwdActivity.onFifthClick(this.activity, view);
                return;
        }
    }
}
