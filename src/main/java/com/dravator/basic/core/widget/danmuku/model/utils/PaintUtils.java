/*
 * Holds one shared mutable TextPaint, which is null until DanMuPainter's static initializer
 * creates it.
 */
package com.dravator.basic.core.widget.danmuku.model.utils;

import android.text.TextPaint;

public class PaintUtils {
    public static TextPaint textPaint;
}
