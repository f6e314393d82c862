/*
 * Runs one of two static tasks of AuthPermissionListActivity, chosen by the index given at
 * construction, so the same class can be posted for either task.
 */
package com.dravator.certification.activity;

public final class AuthPermissionListRunnable implements Runnable {
    public final AuthPermissionListActivity activity;
    public final int index;

    public AuthPermissionListRunnable(AuthPermissionListActivity authPermissionListActivity, int i) {
        this.index = i;
        this.activity = authPermissionListActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Index 0 runs the first task; all other values run the second.
        switch (this.index) {
            case 0:
                AuthPermissionListActivity.runFirstTask(this.activity);
                return;
            default:
                AuthPermissionListActivity.runSecondTask(this.activity);
                return;
        }
    }
}
