package com.lantavel.picture_edit.utils;

import android.app.Activity;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public class AdaptEdgeUtils {
    /** Sets the status bar icons light or dark, and lets the content run under the bars when edgeToEdge. */
    public static void adaptEdge(Activity activity, boolean lightStatusBar, boolean edgeToEdge) {
        Window window = activity.getWindow();
        WindowCompat.setDecorFitsSystemWindows(window, !edgeToEdge);
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(lightStatusBar);
    }
}
