/*
 * Keeps the content view above the soft keyboard by raising its bottom padding instead of letting
 * the window resize. adjustForKeyboard clears the adjust-resize mode and registers a layout
 * listener that calls applyKeyboardPadding on each global layout; that method compares the
 * obscured height from getKeyboardHeight with the last value in a shared one-element array and, on
 * a change, recomputes the padding. The static lastKeyboardHeight holds the obscured height
 * measured while no keyboard is up and is shared by every window. hideKeyboard is independent and
 * closes the keyboard even when nothing has focus.
 */
package net.dravator.miniprogram;

import android.graphics.Rect;
import android.view.Window;
import android.view.WindowManager;

import kotlin.jvm.functions.Function1;

/**
 * 处理键盘弹出时的输入框和布局调整
 */
public abstract class KeyboardPadding {

    /*
     * 键盘未弹出时 DecorView 底部被遮挡的高度，作为计算键盘高度的基准
     */
    public static int lastKeyboardHeight = 0;

    /**
     * 主功能函数：监听键盘状态并调整布局，确保键盘弹出时不遮挡输入框。
     */
    public static void adjustForKeyboard(Window window) {
        // 去掉 adjustResize 软键盘模式
        WindowManager.LayoutParams attrs = window.getAttributes();
        // Only the resize bit is cleared; the other soft-input flags are kept.
        window.setSoftInputMode(attrs.softInputMode & (~WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE));

        // 获取Activity的根视图
        android.widget.FrameLayout frameLayout = window.findViewById(android.R.id.content);
        android.view.View childAt = frameLayout.getChildAt(0);
        if (childAt == null) return;

        // The child's original bottom padding, captured once so each adjustment adds to it instead
        // of stacking on an earlier adjustment.
        final int paddingWhole = childAt.getPaddingBottom();
        // A one-element array so the listener can update the last measured height across
        // callbacks.
        final int[] keyboardHeight = {getKeyboardHeight(window)};

        // 添加全局布局监听器
        frameLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new KeyboardLayoutListener(window, keyboardHeight, childAt, paddingWhole)
        );
    }

    /**
     * 在键盘高度发生变化时，动态调整视图的 padding
     */
    public static void applyKeyboardPadding(Window window, int[] keyboardHeightRef,
                                             Function1<Integer, Boolean> listener,
                                             android.view.View childAt,
                                             int paddingWhole) {
        int currentKeyboardHeight = getKeyboardHeight(window);
        // Nothing happens until the measured height changes; the stored value is updated even when
        // the listener declines, so the same height is not handled twice.
        if (keyboardHeightRef[0] != currentKeyboardHeight) {
            // 键盘高度发生变化
            if (listener != null && listener.invoke(currentKeyboardHeight)) {
                int left = childAt.getPaddingLeft();
                int top = childAt.getPaddingTop();
                int right = childAt.getPaddingRight();
                android.view.View decorView = window.getDecorView();
                Rect r = new Rect();
                // 获取Activity的可视区域
                decorView.getWindowVisibleDisplayFrame(r);

                // DecorView 底部被遮挡的高度
                int heightDifference = Math.abs(decorView.getBottom() - r.bottom);
                int threshold = ((Number) ConfigHolder.keyboardThreshold.getValue()).intValue();
                int offsetY;
                // Obscured heights up to bar height plus threshold count as no keyboard. Example:
                // bar 48 and threshold 100 give a cutoff of 148; 48 is stored as the baseline, and
                // a later difference of 848 gives offsetY 800, which is added to paddingWhole.
                if (heightDifference <= DimensionProvider.getBarHeight() + threshold) {
                    // 键盘未弹出，记录基准高度
                    lastKeyboardHeight = heightDifference;
                    offsetY = 0;
                } else {
                    offsetY = heightDifference - lastKeyboardHeight;
                }
                childAt.setPadding(left, top, right, paddingWhole + offsetY);
            }
            keyboardHeightRef[0] = currentKeyboardHeight;
        }
    }

    /**
     * 获取键盘高度
     */
    private static int getKeyboardHeight(Window window) {
        android.view.View mView = window.findViewById(android.R.id.content);
        if (mView == null) return 0;
        Rect r = new Rect();
        // 获取窗口的可视区域
        mView.getWindowVisibleDisplayFrame(r);
        // 获取View可见区域的bottom
        int mVisibleBottom = r.bottom;
        // 获取View底部被遮挡的高度
        int mHiddenHeight = Math.abs(mView.getBottom() - mVisibleBottom);
        // Measured against the content view rather than the decor view; anything at or under the
        // cutoff reports 0, so a bar overlap alone never counts as a keyboard.
        return mHiddenHeight <= (DimensionProvider.getBarHeight() + ((Number) ConfigHolder.keyboardThreshold.getValue()).intValue()) ? 0 : mHiddenHeight;
    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(androidx.fragment.app.FragmentActivity activity) {
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                android.view.View view = window.getCurrentFocus();
                // hideSoftInputFromWindow needs a view's window token, so with no focus a
                // zero-size EditText tagged keyboardTagView is found, or added once to the decor
                // view, and given focus.
                if (view == null) {
                    // 键盘监听 没有焦点时，直接隐藏键盘
                    android.view.View rootView = window.getDecorView();
                    view = rootView.findViewWithTag("keyboardTagView");
                    if (view == null) {
                        view = new android.widget.EditText(window.getContext());
                        view.setTag("keyboardTagView");
                        ((android.view.ViewGroup) rootView).addView(view, 0, 0);
                    }
                    view.requestFocus();
                }
                android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager) view.getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }
    }

    /**
     * 内部监听器：处理键盘高度变化的监听器
     */
    private static class KeyboardLayoutListener implements android.view.ViewTreeObserver.OnGlobalLayoutListener {
        private final Window window;
        private final int[] keyboardHeightRef;
        private final android.view.View childAt;
        private final int paddingWhole;

        KeyboardLayoutListener(Window window, int[] keyboardHeightRef, android.view.View childAt, int paddingWhole) {
            this.window = window;
            this.keyboardHeightRef = keyboardHeightRef;
            this.childAt = childAt;
            this.paddingWhole = paddingWhole;
        }

        @Override
        public void onGlobalLayout() {
            // The listener always returns true, so every height change is applied.
            applyKeyboardPadding(window, keyboardHeightRef, height -> true, childAt, paddingWhole);
        }
    }
}
