/*
 * Posted task that sets a ViewPager2's height from one measured view. It measures the view at its
 * current width with unbounded height, scales that height h by ratio in one of two ways chosen by
 * mode, and writes the result only if it differs.
 */
package com.dravator.basic.core.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.dravator.basic.dao.utils.ConfigUtils;

import java.util.List;

public final class PagerHeightRunnable implements Runnable {
    public final View view;
    public final int mode;
    public final List list;
    public final float ratio;
    public final ViewPager2 pager;

    @Override
    public final void run() {
        int measuredHeight;
        View view = this.view;
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), 1073741824), View.MeasureSpec.makeMeasureSpec(0, 0));
        int measuredHeight2 = view.getMeasuredHeight();
        int i = this.mode;
        if (i == 0) {
            // rows needed for the second list, falling back to 5 items per row
            int centerNavLineItemNum = ConfigUtils.getCenterNavLineItemNum() == 0 ? 5 : ConfigUtils.getCenterNavLineItemNum();
            // Needs list to hold a second element that is itself a List. E.g. 12 items at 5 per
            // row gives ceil(2.4) = 3 rows, and with h 200 and ratio 0.5 the height is 2 * 200 *
            // 0.5 + 200 = 400; an empty list gives 0 rows and h * (1 - ratio).
            double ceil = Math.ceil(((double) ((List) this.list.get(1)).size()) / centerNavLineItemNum);
            double d = (double) measuredHeight2;
            float f = this.ratio;
            measuredHeight = (int) ((ceil - 1.0d) * d * f + d);
        } else {
            // Any other mode shrinks h by ratio: h 200 with ratio 0.25 gives 150, and the int cast
            // truncates.
            measuredHeight = (int) (((1.0f - this.ratio) * ((float) measuredHeight2)));
        }
        ViewPager2 viewPager2 = this.pager;
        ViewGroup.LayoutParams layoutParams = viewPager2.getLayoutParams();
        if (layoutParams.height != measuredHeight) {
            layoutParams.height = measuredHeight;
            viewPager2.setLayoutParams(layoutParams);
        }
    }

    public PagerHeightRunnable(View view, int i, List list, float f, ViewPager2 viewPager2) {
        this.view = view;
        this.mode = i;
        this.list = list;
        this.ratio = f;
        this.pager = viewPager2;
    }
}
