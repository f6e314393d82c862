/*
 * Watches the width of a fragment's root view and calls the listener when one layout's width
 * differs from the previous one by more than 150dp. The constructor registers the monitor on the
 * fragment's lifecycle. onStart attaches the layout listener and takes a starting width, onStop
 * detaches it, and onDestroy unregisters the observer, so widths are tracked only between start
 * and stop.
 */
package com.dravator.basic.main.utils.screen;

import android.view.View;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.dravator.basic.main.fragment.MiddleWidthIndicatorMainFragment;

public class ScreenLayoutMonitor implements DefaultLifecycleObserver, android.view.View.OnLayoutChangeListener {

    public final MiddleWidthIndicatorMainFragment fragment;
    public final ScreenLayoutListener listener;
    /**
     * Stays -1 until onStart finds a view or a layout arrives; while it is -1, a layout only
     * records its width.
     */
    public int lastWidth = -1;
    private static final int CHANGE_THRESHOLD_DP = 150;

    public ScreenLayoutMonitor(MiddleWidthIndicatorMainFragment fragment, ScreenLayoutListener listener) {
        this.fragment = fragment;
        this.listener = listener;
        fragment.getLifecycle().addObserver(this);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        View view = fragment.getView();
        if (view != null) {
            view.addOnLayoutChangeListener(this);
            // The baseline is reset on every start, so a width change made while stopped is
            // absorbed and not reported.
            lastWidth = view.getWidth();
        }
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        View view = fragment.getView();
        if (view != null) {
            view.removeOnLayoutChangeListener(this);
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        fragment.getLifecycle().removeObserver(this);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int currentWidth = right - left;
        if (lastWidth != -1) {
            // The difference is in pixels and compared to 150dp converted to pixels with the
            // screen density.
            int widthDiff = Math.abs(currentWidth - lastWidth);
            float density = v.getResources().getDisplayMetrics().density;
            // 宽度变化阈值判断
            if (widthDiff > CHANGE_THRESHOLD_DP * density) {
                listener.onLayoutChanged();
            }
        }
        // Updated after every layout, so a width that drifts in steps each below the threshold
        // never fires.
        lastWidth = currentWidth;
    }

    public interface ScreenLayoutListener {
        void onLayoutChanged();
    }
}
