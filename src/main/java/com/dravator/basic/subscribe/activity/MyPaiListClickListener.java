/*
 * Routes a view click to one of two static handlers on MyPaiListActivity. Selector 0 goes to the
 * first handler, and every other value goes to the second.
 */
package com.dravator.basic.subscribe.activity;

import android.view.View;

public final class MyPaiListClickListener implements View.OnClickListener {
    public final int selector;
    public final MyPaiListActivity activity;

    public MyPaiListClickListener(MyPaiListActivity myPaiListActivity, int selector) {
        this.selector = selector;
        this.activity = myPaiListActivity;
    }

    @Override
    public final void onClick(View view) {
        int selector = this.selector;
        MyPaiListActivity myPaiListActivity = this.activity;
        // Any nonzero selector, negative included, takes the default branch.
        switch (selector) {
            case 0:
                MyPaiListActivity.onFirstViewClick(myPaiListActivity, view);
                return;
            default:
                MyPaiListActivity.onSecondViewClick(myPaiListActivity, view);
                return;
        }
    }
}
