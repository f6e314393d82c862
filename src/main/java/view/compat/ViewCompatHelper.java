/*
 * Static wrappers around View shadow colors, display-cutout modes and text classifier request
 * builders. Each builder is returned unbuilt for the caller to configure.
 */
package view.compat;

import android.view.View;
import android.view.WindowManager;
import android.view.textclassifier.TextClassification;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextSelection;

public abstract class ViewCompatHelper {
    public static void setAmbientShadowColor(int color, View view) {
        view.setOutlineAmbientShadowColor(color);
    }

    public static void setCutoutAlways(WindowManager.LayoutParams layoutParams) {
        // 3 is LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS, which lets the window extend into the cutout
        // on every edge.
        layoutParams.layoutInDisplayCutoutMode = 3;
    }

    public static void setSpotShadowColor(int color, View view) {
        view.setOutlineSpotShadowColor(color);
    }

    /**
     * start and end are the indices of the span within charSequence.
     */
    public static TextSelection.Request.Builder newSelectionRequestBuilder(CharSequence charSequence, int start, int end) {
        return new TextSelection.Request.Builder(charSequence, start, end);
    }

    /**
     * The body is empty, so a call has no effect.
     */
    public static void noOpFirst() {
    }

    /**
     * As with the selection builder, start and end index the span of charSequence to classify.
     */
    public static TextClassification.Request.Builder newClassificationRequestBuilder(CharSequence charSequence, int start, int end) {
        return new TextClassification.Request.Builder(charSequence, start, end);
    }

    public static void noOpSecond() {
    }

    public static TextClassificationContext.Builder newContextBuilder(String packageName, String widgetType) {
        return new TextClassificationContext.Builder(packageName, widgetType);
    }

    public static void setCutoutShortEdges(WindowManager.LayoutParams layoutParams) {
        // 1 is LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, which allows the cutout only on the
        // short edges.
        layoutParams.layoutInDisplayCutoutMode = 1;
    }

    public static void noOpThird() {
    }
}
