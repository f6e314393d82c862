/*
 * Routes a tap from a span in ShrinkHtmlTextView by the action code given at construction. Action
 * 0 expands the view. Any other value forwards the tap to the view's ContentListener as a collapse
 * click.
 */
package com.dravator.basic.core.widget.comment;

import android.view.View;

public final class ShrinkHtmlClickListener implements View.OnClickListener {
    public final int action;
    public final ShrinkHtmlTextView htmlView;

    public ShrinkHtmlClickListener(ShrinkHtmlTextView htmlView, int action) {
        super();
        this.action = action;
        this.htmlView = htmlView;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ShrinkHtmlTextView tv = this.htmlView;
                tv.onExpandClick(view);
                break;
            default:
                ShrinkHtmlTextView htv = this.htmlView;
                ShrinkHtmlTextView.ContentListener contentListener = htv.contentListener;
                // With no listener attached, the tap is simply ignored.
                if (!(contentListener == null)) {
                    contentListener.onCollapseClick();
                }
                break;
        }
    }
}
