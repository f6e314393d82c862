package com.dravator.xinhuasdk.utils;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Sets a view's padding to fixed base values plus selected top and bottom insets. Left and right
 * padding never receive insets.
 */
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
        // Both branches run identical code, so mode does not change the result.
        switch (mode) {
            case 0:
                Insets mandatoryInsets = windowInsets.getInsets(2);
                Insets gestureInsets = windowInsets.getInsets(1);
                int paddingTopWithSystemWindowInsets = applyTopInset ? gestureInsets.top : 0;
                int paddingBottomWithSystemWindowInsets = applyBottomInset ? mandatoryInsets.bottom : 0;
                int i = this.paddingLeft;
                // Padding is rebuilt from the final base fields each time, so repeated inset
                // dispatches replace the added inset instead of stacking it.
                int paddingTop = this.paddingTop + paddingTopWithSystemWindowInsets;
                int paddingRight = this.paddingRight;
                int paddingBottom = this.paddingBottom + paddingBottomWithSystemWindowInsets;
                v.setPadding(i, paddingTop, paddingRight, paddingBottom);
                break;
            default:
                Insets mandatoryInsets2 = windowInsets.getInsets(2);
                Insets gestureInsets2 = windowInsets.getInsets(1);
                int paddingTopWithSystemWindowInsets2 = applyTopInset ? gestureInsets2.top : 0;
                int paddingBottomWithSystemWindowInsets2 = applyBottomInset ? mandatoryInsets2.bottom : 0;
                int i2 = this.paddingLeft;
                int paddingTop2 = this.paddingTop + paddingTopWithSystemWindowInsets2;
                int paddingRight2 = this.paddingRight;
                int paddingBottom2 = this.paddingBottom + paddingBottomWithSystemWindowInsets2;
                v.setPadding(i2, paddingTop2, paddingRight2, paddingBottom2);
                break;
        }
        // The insets are returned unconsumed, so child views still receive them.
        return windowInsets;
    }
}
