package com.dravator.basic.core.night;

import android.view.View;
import android.view.ViewGroup;

// Keeps the night mode mask on top whenever another child is added
class NightModeActivityLifecycleCallbacks$1 implements ViewGroup.OnHierarchyChangeListener {

    public final ViewGroup decorView;

    public NightModeActivityLifecycleCallbacks$1(ViewGroup decorView) {
        this.decorView = decorView;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        // Returning early for the mask stops the removeView/addView below from triggering this
        // listener again.
        if ((child instanceof NightModeView)) {
            return;
        }
        View foldView = decorView.findViewWithTag("TAG_NIGHT_MODE");
        if ((foldView instanceof NightModeView)) {
            // Removing and adding again moves the mask to the last index, drawing it above the new
            // child.
            decorView.removeView(foldView);
            decorView.addView(foldView);
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
    }
}
