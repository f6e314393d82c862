/*
 * Applies a night-mode overlay to each activity as it resumes. It reads a stored flag and either
 * adds a full-size tinted view on top of the window's decor view or removes that view, adjusting
 * the status bar style to match. The other lifecycle callbacks only log. When the overlay is first
 * added, a hierarchy listener is set on the decor view so that children added later are placed
 * beneath it. applyNightMode is static and can also be called directly to switch an activity at
 * once.
 */
package com.dravator.basic.core.night;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.SystemBarUtils;
import com.dravator.xinhuasdk.utils.DataHelper;

import timber.log.Timber;

public class NightModeActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Created on first use and then shared by every overlay in every activity; it is always
     * MATCH_PARENT in both directions.
     */
    public static ViewGroup.LayoutParams layoutParams;
    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Timber.Forest.d("%s - onActivityCreated",activity);
    }
    @Override
    public final void onActivityStarted(Activity activity) {
        Timber.Forest.d("%s - onActivityStarted",activity);
    }
    @Override
    public final void onActivityResumed(Activity activity) {
        Timber.Forest.d("%s - onActivityResumed",activity);
        // DataHelper is initialised with this activity before its preferences are read.
        DataHelper.init(activity);
        boolean isNightMode = (Boolean) DataHelper.preferences.get("is_night_mode_sp", false, false);
        // Because this runs on every resume, a flag changed elsewhere takes effect when the user
        // returns to an activity.
        applyNightMode(activity, isNightMode);
    }

    public static void applyNightMode(Activity activity, boolean isNightMode) {
        Window window = activity.getWindow();
        ViewGroup decorView = (ViewGroup) window.getDecorView();
        // The overlay is found by its tag; a view with that tag that is not a NightModeView is
        // treated as absent.
        NightModeView foldView = decorView.findViewWithTag("TAG_NIGHT_MODE") instanceof NightModeView ? (NightModeView) decorView.findViewWithTag("TAG_NIGHT_MODE") : null;
        if(isNightMode){
            //夜间模式遮罩为空
            if(foldView == null) {
                // Set only when the overlay is created, so repeated resumes with night mode still
                // on neither replace the listener nor add a second overlay.
                decorView.setOnHierarchyChangeListener(new MaskOnTopListener(decorView));
                foldView = new NightModeView(decorView.getContext());
                if (layoutParams == null) {
                    layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
                foldView.setLayoutParams(layoutParams);
                foldView.setBackgroundResource(R.color.night_mode_bg);
                foldView.setTag("TAG_NIGHT_MODE");
                decorView.addView(foldView);
            }
            //设置状态栏颜色
            SystemBarUtils.clearLightStatusBar(activity);
            SystemBarUtils.resetStatusBarStyle(activity);
        } else {
            // When no overlay exists nothing changes, so a day-mode activity keeps its own status
            // bar setup.
            if (foldView != null) {
                decorView.removeView(foldView);
                SystemBarUtils.setLightStatusBar(activity);
                int statusBarColor = window.getStatusBarColor();
                // A colour other than -1 (opaque white) or 0 (transparent) is kept by resetting
                // the style; a white or transparent bar gets setDarkStatusBarStyle instead.
                if (-1 != statusBarColor && statusBarColor != 0) {
                    SystemBarUtils.resetStatusBarStyle(activity);
                } else {
                    SystemBarUtils.setDarkStatusBarStyle(activity);
                }
            }
        }
    }
    @Override
    public final void onActivityPaused(Activity activity) {
        Timber.Forest.d("%s - onActivityPaused",activity);
    }
    @Override
    public final void onActivityStopped(Activity activity) {
        Timber.Forest.d("%s - onActivityStopped",activity);
    }
    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Timber.Forest.d("%s - onActivitySaveInstanceState",activity);
    }
    @Override
    public final void onActivityDestroyed(Activity activity) {
        Timber.Forest.d("%s - onActivityDestroyed",activity);
    }

    // Keeps the night mode mask on top whenever another child is added
    static class MaskOnTopListener implements ViewGroup.OnHierarchyChangeListener {

        public final ViewGroup decorView;

        public MaskOnTopListener(ViewGroup decorView) {
            this.decorView = decorView;
        }

        @Override
        public final void onChildViewAdded(View parent, View child) {
            // Re-adding the mask below fires this callback again with the mask as the child, and
            // returning here stops that from looping.
            if ((child instanceof NightModeView)) {
                return;
            }
            View maskView = decorView.findViewWithTag("TAG_NIGHT_MODE");
            if ((maskView instanceof NightModeView)) {
                // Removing and then re-adding puts the mask at the last child index, so it draws
                // above the view that was just added.
                decorView.removeView(maskView);
                decorView.addView(maskView);
            }
        }

        @Override
        public final void onChildViewRemoved(View parent, View child) {
        }
    }
}
