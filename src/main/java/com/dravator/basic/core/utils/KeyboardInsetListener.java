/*
 * Measures, on each global layout pass, how far the window's visible display frame falls short of
 * the content view's bottom, and treats that gap as the soft keyboard height. When the height
 * differs from the last one handled, it asks the callback whether to apply it. On true, it sets
 * the target view's bottom padding to the height plus a fixed extra. The last height lives in a
 * one-element array, so the code that created the listener shares and sees the same value.
 */
package com.dravator.basic.core.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import kotlin.jvm.functions.Function1;

public final class KeyboardInsetListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Window window;
    /**
     * Single-slot array shared by reference. Slot 0 holds the last inset handled and is compared
     * on every layout pass.
     */
    public final int[] lastInset;
    public final Function1 onInsetChanged;
    public final View targetView;
    public final int bottomPadding;

    public KeyboardInsetListener(Window window, int[] lastInset, Function1 onInsetChanged, View targetView, int bottomPadding) {
        this.window = window;
        this.lastInset = lastInset;
        this.onInsetChanged = onInsetChanged;
        this.targetView = targetView;
        this.bottomPadding = bottomPadding;
    }

    @Override
    public final void onGlobalLayout() {
        View content = window.findViewById(android.R.id.content);
        int inset = 0;
        if (content != null) {
            Rect rect = new Rect();
            content.getWindowVisibleDisplayFrame(rect);
            // Example: a content bottom of 2400 and a visible frame bottom of 1500 give 900. The
            // absolute value keeps the result non-negative whichever edge is lower.
            inset = Math.abs(content.getBottom() - rect.bottom);
            int statusBarHeight = SystemBarUtils.getStatusBarHeight(content.getContext());
            int navigationBarHeight = SystemBarUtils.getNavigationBarHeight(content.getContext());
            // 高度不超过系统栏时视为键盘未弹出
            if (inset <= statusBarHeight + navigationBarHeight) inset = 0;
        }
        // Work happens only on a change, so repeated layouts at the same height leave the padding
        // alone. The stored value updates even when the callback is null or returns false.
        if (lastInset[0] != inset) {
            if (onInsetChanged != null && (Boolean) onInsetChanged.invoke(inset)) {
                targetView.setPadding(targetView.getPaddingLeft(), targetView.getPaddingTop(), targetView.getPaddingRight(), inset + bottomPadding);
            }
            lastInset[0] = inset;
        }
    }
}
