/*
 * Dispatches clicks from ExaminationActivity's views to fourteen static handlers on that activity.
 * Each instance is built with the activity and an index from 0 upward. onClick switches on that
 * index and calls the matching handler with the activity and the clicked view, so the handlers
 * need no reference of their own.
 */
package com.dravator.basic.me.activity;

import android.view.View;

public final class ExaminationClickListener implements View.OnClickListener {
    /**
     * Index chosen at construction; 0 maps to the first handler, 12 to the thirteenth, and
     * anything else to the fourteenth.
     */
    public final int which;
    public final ExaminationActivity activity;

    public ExaminationClickListener(ExaminationActivity examinationActivity, int i) {
        this.which = i;
        this.activity = examinationActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.which) {
            case 0:
                ExaminationActivity.onFirstClick(this.activity, view);
                return;
            case 1:
                ExaminationActivity.onSecondClick(this.activity, view);
                return;
            case 2:
                ExaminationActivity.onThirdClick(this.activity, view);
                return;
            case 3:
                ExaminationActivity.onFourthClick(this.activity, view);
                return;
            case 4:
                ExaminationActivity.onFifthClick(this.activity, view);
                return;
            case 5:
                ExaminationActivity.onSixthClick(this.activity, view);
                return;
            case 6:
                ExaminationActivity.onSeventhClick(this.activity, view);
                return;
            case 7:
                ExaminationActivity.onEighthClick(this.activity, view);
                return;
            case 8:
                ExaminationActivity.onNinthClick(this.activity, view);
                return;
            case 9:
                ExaminationActivity.onTenthClick(this.activity, view);
                return;
            case 10:
                ExaminationActivity.onEleventhClick(this.activity, view);
                return;
            case 11:
                ExaminationActivity.onTwelfthClick(this.activity, view);
                return;
            case 12:
                ExaminationActivity.onThirteenthClick(this.activity, view);
                return;
            // Reached by 13 and by any out-of-range index, such as -1 or 20, so every click ends
            // in some handler.
            default:
                ExaminationActivity.onFourteenthClick(this.activity, view);
                return;
        }
    }
}
