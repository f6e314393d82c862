/*
 * Routes clicks on XuanChengModifyPwdActivity to six static handlers, using the index fixed at
 * construction; each handler receives the activity and the clicked view.
 */
package com.dravator.basic.me.activity;

import android.view.View;

public final class XuanChengModifyPwdClickListener implements View.OnClickListener {
    public final int which;
    /**
     * Passed to every handler, so the handlers stay static and need no captured reference.
     */
    public final XuanChengModifyPwdActivity activity;

    public XuanChengModifyPwdClickListener(XuanChengModifyPwdActivity xuanChengModifyPwdActivity, int i) {
        this.which = i;
        this.activity = xuanChengModifyPwdActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.which) {
            case 0:
                XuanChengModifyPwdActivity.onFirstClick(this.activity, view);
                return;
            case 1:
                XuanChengModifyPwdActivity.onSecondClick(this.activity, view);
                return;
            case 2:
                XuanChengModifyPwdActivity.onThirdClick(this.activity, view);
                return;
            case 3:
                XuanChengModifyPwdActivity.onFourthClick(this.activity, view);
                return;
            case 4:
                XuanChengModifyPwdActivity.onFifthClick(this.activity, view);
                return;
            // Index 5 and any value outside 0 to 4 fall to the sixth handler.
            default:
                XuanChengModifyPwdActivity.onSixthClick(this.activity, view);
                return;
        }
    }
}
