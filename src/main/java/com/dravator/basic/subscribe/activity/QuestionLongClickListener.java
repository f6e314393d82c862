/*
 * Routes a long click to InputQuestionActivity or ReplyQuestionActivity by type and returns that
 * handler's result.
 */
package com.dravator.basic.subscribe.activity;

import android.view.View;

import com.dravator.basic.core.base.BaseActivity;

public final class QuestionLongClickListener implements View.OnLongClickListener {
    public final int type;
    public final BaseActivity activity;

    public QuestionLongClickListener(BaseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(final View v) {
        // The result comes from the handler. Under View.OnLongClickListener, true means the long
        // click was consumed. Type 0 needs an InputQuestionActivity, and any other type needs a
        // ReplyQuestionActivity, or the cast throws.
        boolean b = false;
        switch (this.type) {
            case 0: {
                b = InputQuestionActivity.handleLongClick((InputQuestionActivity)this.activity, v);
                break;
            }
            default: {
                b = ReplyQuestionActivity.handleLongClick((ReplyQuestionActivity)this.activity, v);
                break;
            }
        }
        return b;
    }
}
