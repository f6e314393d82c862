package com.dravator.basic.dao.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Draws views into bitmaps, e.g. a title-bar weather layout shown as one image.
 */
public class LayoutToDrawableUtil {

    /** For a view not yet laid out: measures it at its wanted size first. */
    public static Bitmap convertViewToBitmap(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return draw(view, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /** For a view already laid out: draws it at its current size. */
    public static Bitmap viewToBitmap(View view) {
        return draw(view, view.getWidth(), view.getHeight());
    }

    private static Bitmap draw(View view, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
