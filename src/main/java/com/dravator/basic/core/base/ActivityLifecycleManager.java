/*
 * Keeps a weak reference to the activity that was most recently created or resumed, so code can
 * reach the current screen without keeping it alive. The callbacks only fire once this object is
 * registered with the application. One shared instance is used, through getInstance.
 */
package com.dravator.basic.core.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/** Tracks the activity currently in the foreground. */
public class ActivityLifecycleManager implements Application.ActivityLifecycleCallbacks {
    public static final ActivityLifecycleManager instance = new ActivityLifecycleManager();

    /**
     * The reference is weak, so a finished activity can still be garbage collected. Because of
     * this, getCurrentActivity can return null even before onActivityDestroyed runs.
     */
    private WeakReference<Activity> current;

    public static ActivityLifecycleManager getInstance() {
        return instance;
    }

    public Activity getCurrentActivity() {
        return current == null ? null : current.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The reference is cleared only when the destroyed activity is the tracked one. For
        // example, if A resumes over B and B is then destroyed, A stays current.
        if (getCurrentActivity() == activity) {
            current = null;
        }
    }
}
