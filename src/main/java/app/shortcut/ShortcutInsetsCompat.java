/*
 * Wraps single platform calls for shortcuts, window inset animations and SDK extension queries as
 * static methods. The methods share no state and can be called in any order.
 */
package app.shortcut;

import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Insets;
import android.os.Build;
import android.os.ext.SdkExtensions;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsAnimationController;
import android.view.animation.Interpolator;

import java.util.List;

/**
 * android API 版本兼容工具
 */
public abstract class ShortcutInsetsCompat {


    public static void noOpCompat() {
        // NO OP
    }

    public static void checkIsCached(ShortcutInfo shortcutInfo) {
        shortcutInfo.isCached();
    }

    public static WindowInsetsAnimation createInsetsAnimation(int types, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(types, interpolator, durationMillis);
    }

    /**
     * 查询相关动画隐藏状态的源值
     *
     * @param windowInsetsAnimationController 动画控制器
     */
    public static void queryHiddenStateInsets(WindowInsetsAnimationController windowInsetsAnimationController) {
        windowInsetsAnimationController.getHiddenStateInsets();
    }

    public static List<ShortcutInfo> getShortcutsMatching(ShortcutManager manager) {
        // Only pinned shortcuts are returned, because the match flag passed is FLAG_MATCH_PINNED.
        return manager.getShortcuts(ShortcutManager.FLAG_MATCH_PINNED);
    }

    /**
     * 查询当前sdk的扩展版本
     *
     * @return 当前的sdk扩展版本
     */
    public static int getSdkExtensionVersion() {
        // The version is queried for the extension identified by the Android R version code.
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }

    public static WindowInsetsAnimation.Bounds createInsetsBounds(Insets lowerBound, Insets upperBound) {
        // The lower bound holds the insets when fully hidden and the upper bound holds them when
        // fully shown, for the animation that uses these bounds.
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }
}
