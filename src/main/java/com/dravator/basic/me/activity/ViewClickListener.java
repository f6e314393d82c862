package com.dravator.basic.me.activity;

import android.view.View;

/**
 * Click on a view of a "me" screen; kind 23 is the back button of MyEntryActivity.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        MyEntryActivity.forwardViewClick((MyEntryActivity) target, view);
    }
}
