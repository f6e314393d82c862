/*
 * Prepares a window so that keyboard changes can be tracked by a KeyboardInsetListener instead of
 * by resizing the window. It records the content's first child, that child's original bottom
 * padding and an initial keyboard height, then registers the listener on the content frame's
 * layout events. If the content frame or its first child is missing, nothing is registered.
 */
package com.dravator.basic.core.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import kotlin.jvm.functions.Function1;

public class SoftKeyboardUtils {

    public static void observeKeyboard(Window window, Function1 function) {
        // Clears only the ADJUST_RESIZE bit and keeps the rest of the soft input mode, so the
        // system no longer resizes the window when the keyboard opens.
        window.setSoftInputMode(window.getAttributes().softInputMode & ~WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        FrameLayout content = window.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        View target = content.getChildAt(0);
        if (target == null) {
            return;
        }
        // Captured before any change, so the listener has the child's original padding as its
        // baseline.
        final int originBottomPadding = target.getPaddingBottom();
        View contentView = window.findViewById(android.R.id.content);

        // 初始化缓存高度
        final int[] cachedInset = {0};

        if (contentView != null) {
            Rect visibleDisplayFrame = new Rect();
            contentView.getWindowVisibleDisplayFrame(visibleDisplayFrame);
            // A keyboard that is already open is detected as the gap between the content bottom
            // and the visible frame bottom. For example, with a gap of 900, a status bar of 72 and
            // a navigation bar of 126, 900 > 198, so 900 is cached. A gap that only covers the
            // system bars stays 0.
            int bottom = Math.abs(contentView.getBottom() - visibleDisplayFrame.bottom);
            int statusBarHeight = SystemBarUtils.getStatusBarHeight(contentView.getContext());
            int navigationHeight = SystemBarUtils.getNavigationBarHeight(contentView.getContext());
            if (bottom > statusBarHeight + navigationHeight) {
                cachedInset[0] = bottom;
            }
        }

        final KeyboardInsetListener listener = new KeyboardInsetListener(window, cachedInset, function, target, originBottomPadding);

        content.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }
}
