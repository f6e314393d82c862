/*
 * Relies on the platform TextView marquee: with MARQUEE ellipsize, the view scrolls only while
 * selected, so it keeps itself selected. It starts on construction and on attach and stops on
 * detach. setSelected is overridden to do nothing, so startMarquee and stopMarquee call
 * super.setSelected directly.
 */
package com.dravator.basic.core.widget.marquee;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setSingleLine(true);
        setMaxLines(1);
        startMarquee();


    }

    /** 忽略外部的选中状态，保持跑马灯一直滚动 **/
    @Override
    public void setSelected(boolean selected) {

    }

    public final void startMarquee() {
        super.setSelected(true);
        // A repeat limit of -1 makes the platform marquee repeat indefinitely.
        setMarqueeRepeatLimit(-1);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
    }

    public final void stopMarquee() {
        // Bypasses the no-op override so that selection really turns off, and clears the ellipsize
        // so scrolling ends.
        super.setSelected(false);
        setMarqueeRepeatLimit(0);
        setEllipsize(null);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        startMarquee();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopMarquee();
    }
}
