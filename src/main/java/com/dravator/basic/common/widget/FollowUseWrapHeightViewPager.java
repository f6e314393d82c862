/*
 * Makes a ViewPager take the height of its tallest page: each child is measured with unbounded
 * height, the largest result becomes an exact height spec, and the pager then measures normally
 * and records that height.
 */
package com.dravator.basic.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 自动计算高度
 */
public class FollowUseWrapHeightViewPager extends ViewPager {

    public FollowUseWrapHeightViewPager(Context context) {
        super(context);
    }

    public FollowUseWrapHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Example: pages measuring 120, 300 and 200 px give an EXACTLY spec of 300. Only when there
     * are no children, or every child measures zero, does the original spec reach super unchanged.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
            View mView = null;
            int m2Suliang=0;
            for(int i=0;i<getChildCount();i++) {
                mView = getChildAt(i);
                mView.measure(widthMeasureSpec,MeasureSpec.makeMeasureSpec(0,MeasureSpec.UNSPECIFIED));
                int measuredHeight = mView.getMeasuredHeight();
                if(measuredHeight>m2Suliang)
                    m2Suliang=measuredHeight;
            }
            if (m2Suliang != 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(m2Suliang, MeasureSpec.EXACTLY);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int width = getMeasuredWidth();
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            // Reached only with a zero maximum. The height is then the last child's measured
            // height, capped by the spec size under AT_MOST, or 0 when there are no children.
            if (heightMode != MeasureSpec.EXACTLY) {
                int height = mView == null ? 0 : mView.getMeasuredHeight();
                if (heightMode == MeasureSpec.AT_MOST) {
                    heightSize = Math.min(height, heightSize);
                } else {
                    heightSize = height;
                }
            }
            setMeasuredDimension(width, heightSize);
    }
}
