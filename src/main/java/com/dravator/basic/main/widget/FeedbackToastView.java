/*
 * Holds an overlay view placed through the activity's WindowManager and removes it on hide; view
 * and isShowing record whether anything is attached.
 */
package com.dravator.basic.main.widget;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

public class FeedbackToastView {
    public final FragmentActivity activity;
    public final String message;
    public boolean isShowing = false;
    public final WindowManager windowManager;
    public View view;

    public FeedbackToastView(FragmentActivity fragmentActivity, String str) {
        this.activity = fragmentActivity;
        this.message = str;
        this.windowManager = (WindowManager) fragmentActivity.getSystemService(Context.WINDOW_SERVICE);
    }

    public final void hide() {
        // Returns early when there is no view or it is no longer attached, so calling hide twice
        // does not throw.
        if (this.view == null || this.view.getParent() == null) {
            return;
        }
        windowManager.removeView(this.view);
        this.view = null;
        this.isShowing = false;
    }
}
