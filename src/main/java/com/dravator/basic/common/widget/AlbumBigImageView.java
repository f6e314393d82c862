/*
 * ImageView that takes its width from the spec size, whatever the mode, and sets its height to 1.5
 * times that width, ignoring the height spec.
 */
package com.dravator.basic.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class AlbumBigImageView extends ImageView {
    public AlbumBigImageView(Context context) {
        super(context);
    }

    public AlbumBigImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlbumBigImageView(Context context, AttributeSet attrs,
                             int defStyle) {
        super(context, attrs, defStyle);
    }
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Height is width times 3/2 rounded up: width 301 gives 451.5, so 452.
        int height = (int) Math.ceil((float) ((double) width * 3) / ((double) 2));
        setMeasuredDimension(width, height);
    }
}
