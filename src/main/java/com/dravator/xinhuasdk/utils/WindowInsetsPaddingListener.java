/*
 * Pads a view by its stored base padding plus system bar insets each time window insets are
 * dispatched. The top gains the status bar's top inset only when applyTopInset is set, and the
 * bottom gains the navigation bar's bottom inset only when applyBottomInset is set; left and right
 * stay at their base values. Every pass recomputes from the base fields, so repeated dispatches
 * never add up.
 */
package com.dravator.xinhuasdk.utils;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class WindowInsetsPaddingListener implements OnApplyWindowInsetsListener {
    public final int paddingLeft;
    public final int paddingTop;
    public final int paddingRight;
    public final int paddingBottom;
    public final int mode;
    public final boolean applyTopInset;
    public final boolean applyBottomInset;

    public WindowInsetsPaddingListener(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom, int type, boolean applyTopInset, boolean applyBottomInset) {
        this.mode = type;
        this.applyTopInset = applyTopInset;
        this.applyBottomInset = applyBottomInset;
        this.paddingLeft = paddingLeft;

        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat windowInsets) {
        // Both branches compute the same padding, so the value of mode does not change the result.
        switch (mode) {
            case 0:
                // Masks 2 and 1 are WindowInsetsCompat's navigation bar and status bar types.
                Insets navigationBarInsets = windowInsets.getInsets(2);
                Insets statusBarInsets = windowInsets.getInsets(1);
                int paddingTopWithSystemWindowInsets = applyTopInset ? statusBarInsets.top : 0;
                int paddingBottomWithSystemWindowInsets = applyBottomInset ? navigationBarInsets.bottom : 0;
                int paddingLeft = this.paddingLeft;
                // For example, a base top of 16 with a status bar top of 24 and applyTopInset set
                // gives 40.
                int paddingTop = this.paddingTop + paddingTopWithSystemWindowInsets;
                int paddingRight = this.paddingRight;
                int paddingBottom = this.paddingBottom + paddingBottomWithSystemWindowInsets;
                v.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
                break;
            default:
                Insets navigationInsets = windowInsets.getInsets(2);
                Insets statusInsets = windowInsets.getInsets(1);
                int topInset = applyTopInset ? statusInsets.top : 0;
                int bottomInset = applyBottomInset ? navigationInsets.bottom : 0;
                int left = this.paddingLeft;
                int top = this.paddingTop + topInset;
                int right = this.paddingRight;
                int bottom = this.paddingBottom + bottomInset;
                v.setPadding(left, top, right, bottom);
                break;
        }
        // The insets are returned unconsumed, so child views still receive them.
        return windowInsets;
    }
}
