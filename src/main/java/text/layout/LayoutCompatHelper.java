/*
 * Static one-call wrappers over newer Android text, locale, package and back-navigation APIs,
 * gathered in one place. The class holds no state.
 */
package text.layout;

import android.content.pm.PackageManager;
import android.graphics.text.LineBreakConfig;
import android.icu.text.DateFormat;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class LayoutCompatHelper {
    public static void applyLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig lineBreakConfig) {
        builder.setLineBreakConfig(lineBreakConfig);
    }

    public static BoringLayout.Metrics isBoringMetrics(CharSequence charSequence, TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic) {
        // The true flag turns on fallback line spacing, and null metrics lets the platform
        // allocate a new Metrics object. The result is null when the text is not boring.
        return BoringLayout.isBoring(charSequence, textPaint, textDirectionHeuristic, true, null);
    }

    public static int hourCycle11Ordinal() {
        return DateFormat.HourCycle.HOUR_CYCLE_11.ordinal();
    }

    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback callback) {
        // 1000000 is the platform's overlay priority, so this callback is asked before ones
        // registered at the default priority of 0.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, callback);
    }

    public static PackageManager.ResolveInfoFlags defaultResolveInfoFlags() {
        // 65536 is the value of PackageManager.MATCH_DEFAULT_ONLY.
        return PackageManager.ResolveInfoFlags.of(65536L);
    }

    public static EditorBoundsInfo.Builder newEditorBoundsBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    public static LineBreakConfig.Builder newLineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }

    public static BoringLayout newBoringLayout(CharSequence charSequence, TextPaint textPaint, int outerWidth, Layout.Alignment alignment, BoringLayout.Metrics metrics, boolean includePad, TextUtils.TruncateAt truncateAt, int ellipsizedWidth) {
        // A spacing multiplier of 1.0 and an extra of 0.0 leave line height unchanged, and the
        // final true enables fallback line spacing.
        return new BoringLayout(charSequence, textPaint, outerWidth, alignment, 1.0f, 0.0f, metrics, includePad, truncateAt, ellipsizedWidth, true);
    }
}
