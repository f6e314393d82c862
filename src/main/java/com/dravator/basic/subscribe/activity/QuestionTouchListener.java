/*
 * Routes touch events to InputQuestionActivity or ReplyQuestionActivity by type and returns that
 * handler's result.
 */
package com.dravator.basic.subscribe.activity;

import android.view.MotionEvent;
import android.view.View;

import com.dravator.basic.core.base.BaseActivity;

public final class QuestionTouchListener implements View.OnTouchListener {
    public final int type;
    public final BaseActivity activity;

    public QuestionTouchListener(BaseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        // Under View.OnTouchListener, a true result consumes the event, so the view's own touch
        // handling does not run. Type 0 casts to InputQuestionActivity, and any other type casts
        // to ReplyQuestionActivity.
        boolean b = false;
        switch (this.type) {
            case 0: {
                b = InputQuestionActivity.handleTouch((InputQuestionActivity)this.activity, v, event);
                break;
            }
            default: {
                b = ReplyQuestionActivity.handleTouch((ReplyQuestionActivity)this.activity, v, event);
                break;
            }
        }
        return b;
    }
}
