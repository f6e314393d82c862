/*
 * A text view that, after each standard measure, builds a StaticLayout at the content width. It
 * then branches on whether that layout has more than three lines and on the changed flag set
 * through setChanged.
 */
package com.dravator.basic.me.widget;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class MineExpandTextView extends AppCompatTextView {

    public boolean changed;

    public MineExpandTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The content width is the measured width minus the horizontal padding, so 300 px with 16
        // px on each side gives 268 px.
        StaticLayout staticLayout = new StaticLayout(null, getPaint(), getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), Layout.Alignment.ALIGN_CENTER,
                1.0f, 0.0f, true);
        int lineCount = staticLayout.getLineCount();
        if (lineCount <= 3) {
            setText(null);
            throw null;
        }
        if (changed) {
            setText(null);
            throw null;
        }

        getPaint().measureText("...");
        staticLayout.getLineStart(2);
        staticLayout.getLineEnd(2);
        throw null;
    }


    /**
     * Stores the flag and requests layout so that onMeasure runs again and reads it.
     */
    public void setChanged(boolean changed) {
        this.changed = changed;
        requestLayout();
    }

    public interface Callback {
    }

}
