/*
 * Routes a view click to one of six static handlers on MCommentsDetailActivity, chosen by the
 * integer selector given at construction. Selectors 0 to 4 map to the first through fifth
 * handlers. Any other value, negative included, goes to the sixth. This lets one listener class
 * serve several views of the same activity.
 */
package com.dravator.basic.subscribe.activity;

import android.view.View;

public final class CommentsDetailClickListener implements View.OnClickListener {
    /**
     * Fixed at construction and read on every click; it alone decides which handler runs.
     */
    public final int selector;
    public final MCommentsDetailActivity activity;

    public CommentsDetailClickListener(MCommentsDetailActivity mCommentsDetailActivity, int selector) {
        this.selector = selector;
        this.activity = mCommentsDetailActivity;
    }

    // Forwards the click to the activity handler picked by the selector
    @Override
    public final void onClick(View view) {
        int selector = this.selector;
        MCommentsDetailActivity mCommentsDetailActivity = this.activity;
        // There is no range check, so a selector of 5, 9 or -1 goes to the default branch.
        switch (selector) {
            case 0:
                MCommentsDetailActivity.onFirstViewClick(mCommentsDetailActivity, view);
                return;
            case 1:
                MCommentsDetailActivity.onSecondViewClick(mCommentsDetailActivity, view);
                return;
            case 2:
                MCommentsDetailActivity.onThirdViewClick(mCommentsDetailActivity, view);
                return;
            case 3:
                MCommentsDetailActivity.onFourthViewClick(mCommentsDetailActivity, view);
                return;
            case 4:
                MCommentsDetailActivity.onFifthViewClick(mCommentsDetailActivity, view);
                return;
            default:
                MCommentsDetailActivity.onSixthViewClick(mCommentsDetailActivity, view);
                return;
        }
    }
}
