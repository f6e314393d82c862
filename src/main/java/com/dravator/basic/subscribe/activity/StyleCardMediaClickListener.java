/*
 * Routes a view click to one of two static handlers on StyleCardMediaActivity. Selector 0 picks
 * the first handler, and every other value picks the second.
 */
package com.dravator.basic.subscribe.activity;

import android.view.View;

public final class StyleCardMediaClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor and read on every click.
     */
    public final int selector;
    public final StyleCardMediaActivity activity;

    public StyleCardMediaClickListener(StyleCardMediaActivity styleCardMediaActivity, int selector) {
        this.selector = selector;
        this.activity = styleCardMediaActivity;
    }

    @Override
    public final void onClick(View view) {
        int selector = this.selector;
        StyleCardMediaActivity styleCardMediaActivity = this.activity;
        switch (selector) {
            case 0:
                StyleCardMediaActivity.onFirstViewClick(styleCardMediaActivity, view);
                return;
            default:
                StyleCardMediaActivity.onSecondViewClick(styleCardMediaActivity, view);
                return;
        }
    }
}
