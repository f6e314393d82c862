/*
 * Forwards clicks to one of sixteen static handlers on QuestionDetailActivity, passing along the
 * activity and the clicked view. The type given at construction selects the handler and never
 * changes. Each view that needs a different handler therefore gets its own listener instance.
 */
package com.dravator.basic.subscribe.activity;

import android.view.View;

public final class QuestionDetailClickListener implements View.OnClickListener {
    public final int type;
    public final QuestionDetailActivity activity;

    public QuestionDetailClickListener(QuestionDetailActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        // Types 0 to 14 each call the handleClick with the same number. Any other value calls
        // handleClick15. For example, type 7 calls handleClick7, while types 15, 20 and -1 all
        // reach handleClick15. A new case added with a number above 14 takes those clicks away
        // from handleClick15.
        switch (this.type) {
            case 0: {
                QuestionDetailActivity.handleClick0(this.activity, v);
                break;
            }
            case 1: {
                QuestionDetailActivity.handleClick1(this.activity, v);
                break;
            }
            case 2: {
                QuestionDetailActivity.handleClick2(this.activity, v);
                break;
            }
            case 3: {
                QuestionDetailActivity.handleClick3(this.activity, v);
                break;
            }
            case 4: {
                QuestionDetailActivity.handleClick4(this.activity, v);
                break;
            }
            case 5: {
                QuestionDetailActivity.handleClick5(this.activity, v);
                break;
            }
            case 6: {
                QuestionDetailActivity.handleClick6(this.activity, v);
                break;
            }
            case 7: {
                QuestionDetailActivity.handleClick7(this.activity, v);
                break;
            }
            case 8: {
                QuestionDetailActivity.handleClick8(this.activity, v);
                break;
            }
            case 9: {
                QuestionDetailActivity.handleClick9(this.activity, v);
                break;
            }
            case 10: {
                QuestionDetailActivity.handleClick10(this.activity, v);
                break;
            }
            case 11: {
                QuestionDetailActivity.handleClick11(this.activity, v);
                break;
            }
            case 12: {
                QuestionDetailActivity.handleClick12(this.activity, v);
                break;
            }
            case 13: {
                QuestionDetailActivity.handleClick13(this.activity, v);
                break;
            }
            case 14: {
                QuestionDetailActivity.handleClick14(this.activity, v);
                break;
            }
            default: {
                QuestionDetailActivity.handleClick15(this.activity, v);
                break;
            }
        }
    }
}
