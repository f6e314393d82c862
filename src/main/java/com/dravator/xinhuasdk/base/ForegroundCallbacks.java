/*
 * Tracks whether the app is in the foreground by watching activity resume and pause events and
 * telling registered listeners when that state flips. getInstance(Application) builds the shared
 * instance once and registers it with the application; the no-argument getInstance returns null
 * until then. A pause posts a check 500 ms later, and a resume inside that window cancels it, so
 * moving from one activity to the next raises no event. The resumed and paused flags are shared by
 * the lifecycle callbacks and CheckRunnable.
 */
package com.dravator.xinhuasdk.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 当Application进入前台或后台时，调用相应的方法
 *
 */
@Deprecated
public class ForegroundCallbacks implements Application.ActivityLifecycleCallbacks {
    public static ForegroundCallbacks instance;
    public boolean resumed;
    public boolean paused;//程序是否已退出桌面，true为已退出
    public Handler handler;
    public CopyOnWriteArrayList<Listener> listeners;//监听程序是否退到后台
    public CheckRunnable checkRunnable;

    public static ForegroundCallbacks getInstance(Application application) {
        if (instance == null) {
            instance = new ForegroundCallbacks();
            instance.checkRunnable = instance.new CheckRunnable();
            instance.resumed = false;
            instance.paused = true;
            // new Handler() binds to the calling thread's looper, so the first getInstance call
            // must come from a thread that has one, such as the main thread.
            instance.handler = new Handler();
            instance.listeners = new CopyOnWriteArrayList<>();
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public static ForegroundCallbacks getInstance() {
        return instance;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public final void onActivityStarted(Activity activity) {

    }

    @Override
    public final void onActivityResumed(Activity activity) {
        paused = false;
        // Reading the old flag first means listeners hear onBecameForeground only on a
        // background-to-foreground change, not on every resume.
        boolean wasResumed = resumed;
        resumed = true;
        if (checkRunnable != null) {
            handler.removeCallbacks(checkRunnable);
        }
        if (!wasResumed) {
            for (Listener l : listeners) {
                try {
                    l.onBecameForeground(activity);
                } catch (Exception exc) {
                    // intended
                }
            }
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        paused = true;
        // Each pause replaces any pending check, so only the last pause in a burst is acted on;
        // the activity is held weakly so the pending check does not keep it alive.
        if (checkRunnable != null) {
            handler.removeCallbacks(checkRunnable);
            if (activity != null) {
                checkRunnable.activityRef = new WeakReference<>(activity);
            }
            handler.postDelayed(checkRunnable, 500);
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {

    }

    public interface Listener {

        /**
         * 程序从后台切换到前台
         */
        void onBecameForeground(Activity activity);

        /**
         * 程序从前台切换到后台
         */
        void onBecameBackground();
    }

    public class CheckRunnable implements Runnable {

        public WeakReference<Activity> activityRef;

        @Override
        public final void run() {
            // Both flags still true means no resume cancelled the check in the last 500 ms.
            // Clearing resumed lets the next resume report foreground again. Listener exceptions
            // are swallowed so one failing listener does not stop the rest.
            if (resumed && paused) {
                resumed = false;
                for (Listener l : listeners) {
                    try {
                        if (activityRef != null && activityRef.get() != null){
                            activityRef.get();
                            l.onBecameBackground();
                        }
                    } catch (Exception exc) {
                        // intended
                    }
                }
            }
        }
    }
}
