/*
 * Runs one of two ShortcutHelper actions on the activity, chosen by kind. Kind 0 unregisters the
 * receiver held in data, and any other kind passes data as a boolean array to the
 * permission-dialog check.
 */
package com.dravator.basic.dao.utils;

import android.app.Activity;

public final class ShortcutRunnable implements Runnable {
    public final Activity activity;
    public final Object data;
    public final int kind;

    /**
     * Arguments arrive as data, activity, then kind.
     */
    public ShortcutRunnable(Object obj, Activity activity2, int i) {
        this.kind = i;
        this.data = obj;
        this.activity = activity2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ShortcutHelper.unregisterSuccessReceiver(this.activity, (ShortcutHelper$createSuccessCallback$receiver$1) this.data);
                return;
            default:
                ShortcutHelper.showPermissionDialogIfNotCreated(this.activity, (boolean[]) this.data);
                return;
        }
    }
}
