// Stand-in for UpdateAppManager: the steps of a version check, overridable by the app.
package com.vector.update_app;

public class UpdateCallback {
    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
        updateAppManager.showDialogFragment(updateApp);
    }

    protected void onBefore() {
    }

    protected void onAfter() {
    }

    protected void noNewApp(String error) {
    }
}
