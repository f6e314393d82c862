/*
 * Counts started activities to detect when the app leaves the foreground and returns. When the
 * count falls to zero, the time is stored. When the next activity start comes more than 30 seconds
 * later, StatBehaviorImpl.INSTANCE.activate() runs. On API 26 and up, each created activity also
 * gets fragment callbacks registered.
 */
package com.dravator.module_uar.statistic;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

public class ActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    public int startedActivityCount;

    public ActivityLifecycleCallbacks() {
        startedActivityCount = 0;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The false argument registers the callbacks for this activity's own fragments only,
            // not for nested child fragments.
            activity.getFragmentManager().registerFragmentLifecycleCallbacks(new FragmentLifecycleCallbacks(), false);
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // A lastStopTime of 0 means no background period is pending, so the first launch never
        // activates. Example: a stop at t and a start at t+45000 gives 45000 > 30000, so activate
        // runs; a start at t+20000 does not. Either way the time is reset to 0.
        if (startedActivityCount == 0 && lastStopTime != 0) {
            if (System.currentTimeMillis() - lastStopTime > 30 * 1000) {
                // 30秒以上表示重启应用
                StatBehaviorImpl.INSTANCE.activate();
            }
            lastStopTime = 0;
        }
        startedActivityCount++;
    }

    @Override
    public final void onActivityResumed(Activity activity) {

    }

    @Override
    public final void onActivityPaused(Activity activity) {

    }

    public long lastStopTime;

    @Override
    public final void onActivityStopped(Activity activity) {
        // The guard keeps the count from going below zero when a stop arrives without a counted
        // start.
        if (startedActivityCount > 0) {
            startedActivityCount--;
        }

        if (startedActivityCount == 0) {
            lastStopTime = System.currentTimeMillis();
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {

    }
}
