/*
 * Speaks text to accessibility services through the given view, and does nothing when the view is
 * null or the text is null or empty.
 */
package com.dravator.basic.core.utils;

import android.text.TextUtils;
import android.view.View;

public class AccessibilityUtil {

    public static void announce(View view, String txt) {
        if (view == null || TextUtils.isEmpty(txt)) {
            return;
        }
        view.announceForAccessibility(txt);
    }
}
