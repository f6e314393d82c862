package net.dravator.miniprogram;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

import com.blankj.utilcode.util.BarUtils;

/** Window and bar sizes of the mini program screens. */
public final class DimensionProvider {

    private DimensionProvider() {
    }

    /** Lets the content draw under a transparent status bar; light icons when {@code darkBackground}. */
    public static void setupWindow(Activity activity, boolean darkBackground) {
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        BarUtils.setStatusBarLightMode(activity, !darkBackground);
    }

    /** Lays the content out full-screen, behind the status bar. */
    public static void setupWindow(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static int getBarHeight() {
        return BarUtils.getStatusBarHeight();
    }

    /** Top margin that keeps a view below the status bar of a full-screen window. */
    public static int topOffset() {
        return getBarHeight();
    }
}
