package com.dravator.basic.news.widget;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class CenterSmoothScroller extends LinearSmoothScroller {

    public CenterSmoothScroller(Context context) {
        super(context);
    }

    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        // 计算出如何将我们设置的下标滚动到中心
        // boxStart: RecyclerView #0 position
        // boxEnd: RecyclerView #height position
        // viewStart: target view top position.
        // viewEnd: target view bottom position.
        int boxCenter = boxStart + (boxEnd - boxStart) / 2;
        // Example: box 0..1000 and view 100..300 give centers 500 and 200. The result is 300,
        // which moves the view's center to the box's center.
        int viewCenter = viewStart + (viewEnd - viewStart) / 2;

        return boxCenter - viewCenter;
    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Milliseconds per pixel: 100 per inch, four times slower than LinearSmoothScroller's
        // default of 25.
        return 100f/displayMetrics.densityDpi;
    }
}
