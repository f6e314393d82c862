package com.dravator.basic.subscribe.activity;

import android.app.Activity;

/**
 * The screen that a confirm button (input dialog, media picker) reports back to.
 */
public final class ConfirmCallback {
    public final Activity activity;

    public ConfirmCallback(Activity activity) {
        this.activity = activity;
    }
}
