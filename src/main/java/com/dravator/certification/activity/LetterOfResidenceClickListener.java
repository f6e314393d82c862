/*
 * Dispatches a click to one of six static handlers of LetterOfResidenceActivity, selected by the
 * index fixed at construction, so a single listener class can serve six views of that activity;
 * the activity instance is passed along with the clicked view.
 */
package com.dravator.certification.activity;

import android.view.View;

public final class LetterOfResidenceClickListener implements View.OnClickListener {
    public final LetterOfResidenceActivity activity;
    public final int index;

    public LetterOfResidenceClickListener(LetterOfResidenceActivity letterOfResidenceActivity, int i) {
        this.index = i;
        this.activity = letterOfResidenceActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Indices 0 to 4 map to the first five handlers in order; 5, and any other value including
        // negatives, falls through to the sixth.
        switch (this.index) {
            case 0:
                LetterOfResidenceActivity.onFirstViewClick(this.activity, view);
                return;
            case 1:
                LetterOfResidenceActivity.onSecondViewClick(this.activity, view);
                return;
            case 2:
                LetterOfResidenceActivity.onThirdViewClick(this.activity, view);
                return;
            case 3:
                LetterOfResidenceActivity.onFourthViewClick(this.activity, view);
                return;
            case 4:
                LetterOfResidenceActivity.onFifthViewClick(this.activity, view);
                return;
            default:
                LetterOfResidenceActivity.onSixthViewClick(this.activity, view);
                return;
        }
    }
}
