/*
 * Routes a click to one of four static handlers on QuestionDetailOnePicHolder, forwarding the
 * holder, text view and position fixed at construction plus the clicked view, with the action code
 * selecting the handler.
 */
package com.dravator.basic.subscribe.holder;

import android.view.View;
import android.widget.TextView;

public final class OnePicClickListener implements View.OnClickListener {
    public final int action;
    public final QuestionDetailOnePicHolder holder;
    public final TextView target;
    public final int position;

    public OnePicClickListener(QuestionDetailOnePicHolder holder, TextView target, int position, int action) {
        this.action = action;
        this.holder = holder;
        this.target = target;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Actions 0, 1 and 2 map to the first three handlers in order; any other value, such as 3
        // or -1, goes to the fourth.
        switch (this.action) {
            case 0:
                QuestionDetailOnePicHolder.onFirstTextClick(this.holder, this.target, this.position, view);
                return;
            case 1:
                QuestionDetailOnePicHolder.onSecondTextClick(this.holder, this.target, this.position, view);
                return;
            case 2:
                QuestionDetailOnePicHolder.onThirdTextClick(this.holder, this.target, this.position, view);
                return;
            default:
                QuestionDetailOnePicHolder.onFourthTextClick(this.holder, this.target, this.position, view);
                return;
        }
    }
}
